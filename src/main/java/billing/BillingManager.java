/*
 * Shared holder for the billing client, product lists, current user and plan task. Every
 * connection check comes down to the client existing and being ready. queryPurchases hands the
 * client's purchases of one type straight to a SubscriptionCallback, while verifySubscriptions
 * filters a purchase update and gives it to BillingActivity. The two task callbacks record the
 * user and log each stored plan.
 */
package billing;

import android.content.Context;

import a4.ProductInfo;

import app.billing3.BillingActivity;

import appsupport.Analytics;

import com.android.billingclient.api.Purchase;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import java.util.ArrayList;
import java.util.List;

import playbilling.PlayBillingClient;

/**
 * Holds the app's billing client and the store's details of the plans, and answers purchase queries.
 * The client is made and connected by BillingActivity; ConnectionListener loads the plans.
 */
public final class BillingManager implements UserAsyncTask.OnUserAsyncTaskCallback, PlanAsyncTask.OnPlanAsyncTaskCallback {
    public static BillingManager instance;

    public PlayBillingClient client;
    public ArrayList<ProductInfo> products, plans;
    public UserDetail userDetail;
    public PlanAsyncTask planTask;

    public static BillingManager getInstance() {
        if (instance == null) instance = new BillingManager();
        return instance;
    }

    public boolean isConnected() {
        // false when no client has been set, so callers can check before querying.
        return client != null && client.isReady();
    }

    /**
     * isReady and isAvailable both just return isConnected.
     */
    public boolean isReady() {
        return isConnected();
    }

    public boolean isAvailable() {
        return isConnected();
    }

    /** Hands the store's purchases of the given type to the callback. */
    public void queryPurchases(Context context, String productType, PlanAsyncTask.OnPlanAsyncTaskCallback planCallback,
            SubscriptionCallback callback) {
        // Calls client directly, so a client must be set first (see isConnected); the callback
        // gets the answer before this method returns.
        callback.onSubscriptionVerified(productType, client.queryPurchases(productType));
    }

    /** Hands the paid subscriptions of a purchase update to the activity, which stores them. */
    public void verifySubscriptions(BillingActivity activity, List purchases) {
        ArrayList<Purchase> paid = new ArrayList<>();
        for (Object purchase : purchases) {
            // Keeps only purchases whose a() returns 1. Example: three purchases with a() of 1, 2
            // and 1 pass two of them to the activity.
            if (((Purchase) purchase).a() == 1) paid.add((Purchase) purchase);
        }
        // Always reported as type "subs", whatever the update held.
        activity.onSubscriptionVerified("subs", paid);
    }

    @Override
    public void onUserTaskCallback(long dbResult, UserDetail user) {
        // The latest user-task result replaces userDetail; dbResult is not checked.
        userDetail = user;
    }

    @Override
    public void onPlanTaskCallback(long dbResult, PlanDetail planDetail) {
        // Logs the stored plan's product id and credit, so planDetail must not be null here.
        Analytics.logEvent(planDetail.product_id, "", planDetail.available_credit, "event_app_billing_cons_plan_stored");
    }
}
