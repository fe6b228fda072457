/*
 * Runs when the billing client reports its setup result. Every result code is logged. On code 0,
 * the plan ids are read from the remote-config JSON kept by CreditManager, their store details are
 * fetched through manager.client, and the list goes to callback. manager.products and
 * manager.plans end up as the same list object.
 */
package billing;

import app.billing3.BillingActivity;
import app.util.AppUtils;

import appsupport.Analytics;
import appsupport.CreditManager;

import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;

import java.util.ArrayList;

import playbilling.BillingResponse;

/**
 * Hears the billing connection's setup: once connected, loads the store's details of the plans named in
 * the stored config's plan_details and hands them to the activity.
 */
public final class ConnectionListener {
    public final BillingManager manager;
    public final BillingActivity activity;
    public final BillingActivity callback;

    public ConnectionListener(BillingManager manager, BillingActivity activity, BillingActivity callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    public void onBillingSetupFinished(BillingResponse result) {
        Analytics.logEvent(String.valueOf(result.responseCode), "", 0, "event_app_billing_setup_finished");
        // Any code other than 0 ends here after the event is logged, so the manager's product
        // lists keep their previous value.
        if (result.responseCode != 0) return;
        SubDataResp config = AppUtils.fromJson(SubDataResp.class, new CreditManager(activity).getRemoteConfigData());
        ArrayList<String> productIds = new ArrayList<>();
        for (Object plan : AppUtils.getPlanDetails(activity, config)) {
            productIds.add(((PlanDetailsData) plan).plan_id);
        }
        manager.products = manager.plans = manager.client.queryProductDetails(productIds);
        // The list is reported as "subs" whatever kinds of products the plan ids name.
        callback.onQueryResult("subs", manager.products);
    }

    public void onBillingServiceDisconnected() {
        Analytics.logEvent("", "", 0, "event_app_billing_disconnected");
    }
}
