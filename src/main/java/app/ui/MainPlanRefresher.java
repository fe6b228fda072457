/*
 * PlanCallback for MainActivity: on a plan change it reloads the user from stored JSON, refreshes
 * the premium-dependent views, then starts a background fetch of that user's latest plan from the
 * database.
 */
package app.ui;

import com.database.entity.UserDetail;
import com.lib.main.google.activity.MainActivity;

import purchase.PlanCallback;
import app.util.AppUtils;

/**
 * 목적 : PlanCallback 리스너 설정
 */

public final class MainPlanRefresher implements PlanCallback {
    public final MainActivity activity;

    public MainPlanRefresher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlanChanged() {
        MainActivity main = this.activity;
        main.user = AppUtils.fromJson(UserDetail.class,main.prefsHelper.getUserJson());
        main.updatePremiumViews();
        // Reads the id of the user reloaded just above, so that user must be non-null at this
        // point.
        main.planTask2.new FetchLatestPlanFromDB(main.user.id).execute(new Void[0]);
    }
}
