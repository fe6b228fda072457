/*
 * Handles the result of acknowledging purchases. A nonzero response code is logged as a failure,
 * with the code as the first value, and nothing more happens. A zero code is logged as a success,
 * and the manager's CheckPlanExistsInDB task then runs for the purchases as the "inapp" type.
 */
package billing;

import app.billing3.BillingActivity;

import appsupport.Analytics;

import java.util.List;

import playbilling.BillingResponse;

/**
 * Hears the store's answer to acknowledging a credit-pack purchase; once acknowledged, the pack is
 * stored as the user's plan.
 */
public final class AcknowledgeListener {
    public final BillingManager manager;
    public final BillingActivity activity;
    public final List purchases;

    public AcknowledgeListener(BillingManager manager, BillingActivity activity, List purchases) {
        this.manager = manager;
        this.activity = activity;
        this.purchases = purchases;
    }

    public void onAcknowledged(BillingResponse result) {
        // Zero is the only code treated as success; any other value stops here, so no plan task
        // runs.
        if (result.responseCode != 0) {
            Analytics.logEvent(String.valueOf(result.responseCode), "", 0, "event_app_billing_cons_acknowledged_failed");
            return;
        }
        Analytics.logEvent("", "", 0, "event_app_billing_cons_acknowledged_success");
        manager.planTask.new CheckPlanExistsInDB("inapp", purchases).execute();
    }
}
