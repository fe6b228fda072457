/*
 * OnCompleteListener serving two unrelated tasks, chosen by which constructor set kind. Kind 0
 * handles a remote-config fetch for BookSummaryActivity: on success it stores the common config
 * string in the activity and, when non-empty, in preferences; on failure it logs the exception.
 * Kind 1 delivers a token task to a ResultCallback, after first removing itself from the
 * TaskRegistry's listener list.
 */
package app.ui;

import android.content.SharedPreferences;

import com.app.ai.book.summary.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import appsupport.Analytics;
import remoteconfig.RemoteConfig;
import tokens.TokenResult;
import auth.ProviderType;
import auth.ResultCallback;
import auth.TaskRegistry;

/**
 * 목적 : onComplete 리스너 설정
 */

public final class FetchCompleteListener implements OnCompleteListener {
    /**
     * 0 for the remote-config constructor, 1 for the token constructor; source and target hold the
     * matching objects and are cast back in onComplete.
     */
    public final int kind;
    public final Object target;
    public final Object source;

    public FetchCompleteListener(BookSummaryActivity activity, RemoteConfig config) {
        this.kind = 0;
        this.source = config;
        this.target = activity;
    }

    public FetchCompleteListener(TaskRegistry registry, ResultCallback callback) {
        this.kind = 1;
        this.source = registry;
        this.target = callback;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                if (task.isSuccessful()) {
                    Analytics.logEvent("", "", 0L, "event_app_firebase_fetched");
                    BookSummaryActivity activity = (BookSummaryActivity) this.target;
                    RemoteConfig configData = (RemoteConfig) this.source;
                    activity.pendingText = configData.getString(activity.getResources().getString(R.string.rc_cmn_key));
                    // An empty string skips the write, so a previously stored value stays;
                    // commit() writes synchronously.
                    if(activity.pendingText.length() > 0) {
                        String key = activity.prefs.commonConfigKey;
                        SharedPreferences.Editor editor = activity.prefs.editor;
                        editor.putString(key, activity.pendingText);
                        editor.commit();
                    }

                } else {
                    Analytics.logEvent("", task.getException().toString(), 0L, "event_app_firebase_fetching_error");
                }
                break;
            // Reached for kind 1, the only other value the constructors set.
            default:
                TaskRegistry registry = (TaskRegistry)this.source;
                ResultCallback callback = (ResultCallback)this.target;
                // Unregisters under the registry's lock before reporting, on success and on
                // failure alike.
                synchronized (registry.lock) {
                    registry.listeners.remove(this);
                }

                if (task.isSuccessful()) {
                    Object tokenResult = task.getResult();
                    String token = ((TokenResult)tokenResult).token;
                    Object typeResult = task.getResult();
                    int type = ((TokenResult) typeResult).type;
                    ProviderType providerType;
                    // Maps the numeric type: 1 gives APP, 2 gives DEVELOPER, any other value gives
                    // UNKNOWN.
                    providerType = type != 1?(type != 2?ProviderType.UNKNOWN:ProviderType.DEVELOPER):ProviderType.APP;
                    callback.onResult(token, providerType);
                    return;
                }

                callback.onError(task.getException());
                return;

        }
    }

}
