/*
 * Handles purchase updates from Play Billing, sets up the shared billing connection and opens the
 * purchase screens. onCreate builds a PlayBillingClient on the BillingManager singleton when
 * premium is enabled and no connection exists yet, then starts connecting. On a successful update,
 * purchases whose c() list starts with one of three plan ids are acknowledged through that shared
 * client; any other purchases go to BillingManager.verifySubscriptions. An update that finishes
 * without throwing logs one analytics event named after its response code. openPurchaseScreen
 * chooses between the one-time purchase screen and the subscription paywall.
 */
package app.billing3;

import a4.BillingLogs;
import a4.BillingResults;
import a4.PendingPurchasesParams;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import appsupport.Analytics;
import appsupport.CreditManager;

import app.util.AppUtils;

import billing.AcknowledgeListener;
import billing.BillingManager;
import billing.ConnectionListener;
import billing.SubscriptionCallback;

import com.android.billingclient.api.Purchase;
import com.app.ai.book.summary.R;
import com.billing.activity.OneTimePurchaseActivity;
import com.billing.activity.PaywallActivity;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.UserDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import playbilling.AcknowledgeCall;
import playbilling.AcknowledgeRequest;
import playbilling.AcknowledgeTimeoutTask;
import playbilling.BillingResponse;
import playbilling.PlayBillingClient;
import playbilling.PurchaseUpdateListener;

public class BillingActivity extends AppCompatActivity implements PurchaseUpdateListener, SubscriptionCallback {
    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        String eventType= "";
        // Only code 0 with a non-null list is processed; every other outcome only picks an event
        // name in the else branch.
        if (billingResult.responseCode == 0 && purchases != null) {
            Toast.makeText(this, "Please restart app if its not get updated to enable your purchase.", Toast.LENGTH_LONG).show();
            // The choice rests only on the first entry of c() for the first purchase, so one list
            // is handled entirely as plans or entirely as subscriptions.
            if (((Purchase) purchases.get(0)).c().get(0).equals("50_plan") || ((Purchase) purchases.get(0)).c().get(0).equals("100_plan") || ((Purchase) purchases.get(0)).c().get(0).equals("200_plan")) {
                BillingManager billingManager = BillingManager.getInstance();
                Analytics.logEvent("", "", 0, "event_app_billing_verify_cons_start");
                // The user details saved as JSON in CreditManager are loaded back onto the shared
                // manager before the async tasks are created with it.
                billingManager.userDetail = (UserDetail) AppUtils.fromJson(UserDetail.class, new CreditManager(this).getUserDetails());
                new UserAsyncTask(this, billingManager);
                billingManager.planTask = new PlanAsyncTask(this, billingManager);
                // Without a client from onCreate, nothing is acknowledged and the failure is only
                // logged.
                if (billingManager.client != null) {
                    Iterator it = purchases.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // Only purchases whose a() is 1 go on to acknowledgement; any other value
                        // is logged as the event label.
                        if (purchase.a() == 1) {
                            // The default of true means a purchase without the acknowledged flag
                            // is treated as already acknowledged and is left alone.
                            if (purchase.c.optBoolean("acknowledged", true)) {
                                Analytics.logEvent("", "", 0, "event_app_billing_cons_already_acknowledged");
                            } else {
                                Analytics.logEvent("", "", 0, "event_app_billing_cons_acknowledged_start");
                                AcknowledgeRequest request = new AcknowledgeRequest();
                                String token = purchase.b();
                                // A missing token throws, which also skips the remaining purchases
                                // and the final analytics event.
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                request.purchaseToken = token;
                                // Each unacknowledged purchase gets its own listener, but every
                                // listener receives the whole purchases list.
                                AcknowledgeListener listener = new AcknowledgeListener(billingManager, this, purchases);
                                PlayBillingClient client = billingManager.client;
                                // A client that is not ready answers the listener at once with
                                // SERVICE_DISCONNECTED, so the listener is called on this path
                                // too.
                                if (!client.isReady()) {
                                    BillingResponse response = BillingResults.SERVICE_DISCONNECTED;
                                    client.logFailure(BillingLogs.failure(2, 4, response));
                                    listener.onAcknowledged(response);
                                } else {
                                    // The acknowledge call is scheduled with a 30000 ms timeout
                                    // and a timeout task; a null result means it was not
                                    // scheduled, and the client's failure response goes straight
                                    // to the listener.
                                    if (client.executeAsync(new AcknowledgeCall(client, request, listener), 30000L, new AcknowledgeTimeoutTask(client, listener, request), client.getHandler()) == null) {
                                        BillingResponse failure = client.getFailureResponse();
                                        client.logFailure(BillingLogs.failure(25, 4, failure));
                                        listener.onAcknowledged(failure);
                                    }
                                }
                            }
                        } else {
                            Analytics.logEvent(purchase.a() + "", "", 0, "event_app_billing_updating_cons_state");
                        }
                    }
                } else {
                    Analytics.logEvent("", "billing_client_null", 0, "event_app_billing_verify_cons_failed");
                }
            } else {
                BillingManager.getInstance().verifySubscriptions(this, purchases);
            }
            eventType = "event_app_on_purchase_update_OK";
        } else {
            // Codes 1 and 7 are named even when purchases is null; the others get a name only with
            // a non-null list, and an unmatched code still reaches the log call with eventType at
            // its initial value.
            if (billingResult.responseCode == 1) {
                eventType = "event_app_on_purchase_update_USER_CANCELED";
            } else if (billingResult.responseCode == 7) {
                eventType = "event_app_on_purchase_update_ITEM_ALREADY_OWNED";
            } else if (billingResult.responseCode == -3 && purchases != null) {
                eventType = "event_app_on_purchase_update_SERVICE_TIMEOUT";
            } else if (billingResult.responseCode == -2 && purchases != null) {
                eventType = "event_app_on_purchase_update_FEATURE_NOT_SUPPORTED";
            } else if (billingResult.responseCode == -1 && purchases != null) {
                eventType = "event_app_on_purchase_update_SERVICE_DISCONNECTED";
            } else if (billingResult.responseCode == 2 && purchases != null) {
                eventType = "event_app_on_purchase_update_SERVICE_UNAVAILABLE";
            } else if (billingResult.responseCode == 3 && purchases != null) {
                eventType = "event_app_on_purchase_update_BILLING_UNAVAILABLE";
            } else if (billingResult.responseCode == 4 && purchases != null) {
                eventType = "event_app_on_purchase_update_ITEM_UNAVAILABLE";
            } else if (billingResult.responseCode == 5 && purchases != null) {
                eventType = "event_app_on_purchase_update_DEVELOPER_ERROR";
            } else if (billingResult.responseCode == 6 && purchases != null) {
                eventType = "event_app_on_purchase_update_ERROR";
            } else if (billingResult.responseCode == 8 && purchases != null) {
                eventType = "event_app_on_purchase_update_ITEM_NOT_OWNED";
            }
        }

        Analytics.logEvent("", "", 0, eventType);
    }

    @Override
    public void onSubscriptionVerified(String source, List list) {
        // Only records an analytics event.
        Analytics.logEvent("", "", 0, "event_app_on_verify_subscription");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingManager.getInstance();

        Analytics.logEvent("", "", 0, "event_app_billing_enabled_successfully");
        // Billing is set up only when the premium_available resource is true; the CreditManager at
        // the end is created either way.
        if (getResources().getBoolean(R.bool.premium_available)) {
            BillingManager billingManager = BillingManager.getInstance();
            // An existing connection is reused, so recreating the activity does not build a second
            // client.
            if (billingManager.isConnected()) {
                Analytics.logEvent("", "", 0, "event_app_billing_already_initialized");
            } else {
                Analytics.logEvent("", "", 0, "event_app_billing_initialize_start");
                // The client is built only if the params report one-time pending support;
                // otherwise the exception ends onCreate before the connection starts.
                PendingPurchasesParams pendingPurchases = new PendingPurchasesParams(false);
                if (!pendingPurchases.oneTimeProducts) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                // The client is stored on the BillingManager singleton, which is where
                // onPurchasesUpdated later reads it for acknowledgement.
                billingManager.client = new PlayBillingClient(pendingPurchases, this, this);
                Analytics.logEvent("", "", 0, "event_app_connection_starting");
                billingManager.client.startConnection(new ConnectionListener(billingManager, this, this));
            }
        }
        new CreditManager(this);
    }

    public void onQueryResult(String source, ArrayList arrayList) {
    }

    /**
     * Opens a purchase screen only for code 0. With one-time purchase enabled, an empty list or a
     * first purchase whose c() list starts with 50_plan, 100_plan or 200_plan opens
     * OneTimePurchaseActivity; any other first purchase, or the feature turned off, opens
     * PaywallActivity.
     */
    public final void openPurchaseScreen(BillingResponse billingResult, List purchases) {
        if (billingResult.responseCode == 0) {
            Intent paywall;
            if (getResources().getBoolean(R.bool.enable_one_time_purchase)) {
                if (purchases.size() <= 0) {
                    paywall = new Intent(this, OneTimePurchaseActivity.class);
                } else if (((Purchase) purchases.get(0)).c().get(0).equals("50_plan") || ((Purchase) purchases.get(0)).c().get(0).equals("100_plan") || ((Purchase) purchases.get(0)).c().get(0).equals("200_plan")) {
                    paywall = new Intent(this, OneTimePurchaseActivity.class);
                } else {
                    paywall = new Intent(this, PaywallActivity.class);
                }
            } else {
                paywall = new Intent(this, PaywallActivity.class);
            }
            paywall.putExtra("openDashboard", true);
            // NEW_TASK lets the screen start from any context, and CLEAR_TOP finishes activities
            // above an existing instance of the target.
            paywall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(paywall);
        }
    }
}
