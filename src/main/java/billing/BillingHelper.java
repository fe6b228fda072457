/*
 * Receives purchase lists for one product type at a time and writes them to the plan table through
 * planTask, then tells the PlanCallback when a plan task finishes. activity, user, planTask and
 * callback must be set before any result arrives.
 */
package billing;

import android.app.Activity;

import app.billing3.ProductComparator;

import appsupport.CreditManager;

import com.database.asyncTask.PlanAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import java.util.Collections;
import java.util.List;

import purchase.PlanCallback;

/**
 * Syncs the store's purchases into the plan table for the dashboard, as the paywall does: no purchase
 * of a type expires its plan (and in-app goes on to subscriptions), purchases are stored newest
 * first, and a stored plan is reported to the callback.
 */
public final class BillingHelper implements PlanAsyncTask.OnPlanAsyncTaskCallback, SubscriptionCallback {
    public static BillingHelper instance;

    public Activity activity;
    public PlanCallback callback;
    public CreditManager prefsHelper;
    public UserDetail user;
    public PlanAsyncTask planTask;

    @Override
    public void onSubscriptionVerified(String productType, List purchases) {
        // With no purchases of this type, its plan is marked expired for the user. For "inapp",
        // subscriptions are queried next with this helper as callback, so an empty "subs" result
        // only expires and ends there.
        if (purchases.isEmpty()) {
            planTask.new UpdatePlanExpiresInDB(true, 0, user.id, productType).execute();
            if (productType.equals("inapp")) {
                BillingManager.getInstance().queryPurchases(activity, "subs", null, this);
            }
        } else {
            // ProductComparator kind 1 sorts the list in place, so the caller's list is reordered
            // too.
            Collections.sort(purchases, new ProductComparator(1));
            planTask.new InsertOrUpdatePlanInDB(purchases, productType, user.id, false).execute();
        }
    }

    @Override
    public void onPlanTaskCallback(long dbResult, PlanDetail planDetail) {
        // Any plan task result reaches the callback; dbResult and planDetail are not checked.
        callback.onPlanChanged();
    }
}
