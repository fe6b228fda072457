/*
 * Runs when a remote config fetch completes. If the fetch succeeded and the config string named by
 * a string resource is not empty, it is saved in the activity's CreditManager preferences under
 * commonConfigKey. The latest plan is then loaded from the database for the activity's user,
 * whether or not the fetch succeeded.
 */
package app.billing3;

import android.content.SharedPreferences;

import appsupport.CreditManager;

import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteConfig;

public final class PlanSyncListener implements OnCompleteListener {
    public final SyncPlansActivity activity;
    public final RemoteConfig repository;

    public PlanSyncListener(SyncPlansActivity activity, RemoteConfig remoteConfig) {
        this.activity = activity;
        this.repository = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // On a failed fetch pendingPlanId keeps its earlier value, and nothing is written.
            this.activity.pendingPlanId = this.repository.getString(this.activity.getResources().getString(R.string.rc_cmn_key));
            if (this.activity.pendingPlanId.length() > 0) {
                CreditManager prefs = this.activity.prefsManager;
                SharedPreferences.Editor editor = prefs.editor;
                editor.putString(prefs.commonConfigKey, this.activity.pendingPlanId);
                // commit writes synchronously, so the value is stored before the database task
                // below starts.
                editor.commit();
            }
        }

        SyncPlansActivity syncPlansActivity = this.activity;
        syncPlansActivity.planTask.new FetchLatestPlanFromDB(syncPlansActivity.user.id).execute(new Void[0]);
    }
}
