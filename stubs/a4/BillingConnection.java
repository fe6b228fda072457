// Stand-in for Play Billing's BillingClientImpl: the state and members the app's inlined purchase flow
// reads. The stand-in store supports every feature, is ready once connected and takes no payment.
package a4;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzga;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import playbilling.BillingResponse;
import playbilling.PurchaseUpdateListener;

public class BillingConnection {
    public final Context context;
    public final Receiver purchaseReceiver = new Receiver();
    public final PendingPurchasesParams pendingParams;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "stand-in";
    /**
     * Every feature flag is fixed true in this stub, while Play Billing's client sets these from
     * what the connected Play Store reports.
     */
    public boolean subscriptionsSupported = true, extraParamsSupported = true, multiItemSupported = true,
            productDetailsSupported = true, apiV9Supported = true, subsPendingSupported = true,
            alternativeBilling = false, offerTokensSupported = true, skuPackageSupported = true;
    protected boolean ready;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BillingConnection(Context context, PendingPurchasesParams pendingParams, PurchaseUpdateListener listener) {
        this.context = context;
        this.pendingParams = pendingParams;
        this.purchaseReceiver.listener = listener;
    }

    /** Holds the app's purchase listener. */
    public static class Receiver {
        public PurchaseUpdateListener listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void logFailure(zzga log) {
        Log.w("BillingClient", log.toString());
    }

    /** Reports a purchase-flow result that carries no purchases. */
    public void notifyListener(BillingResponse result) {
        purchaseReceiver.listener.onPurchasesUpdated(result, null);
    }

    /** Runs a store call off the main thread; onTimeout runs on the handler if the call is still going. */
    public Future submit(Callable task, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        Future future = executor.submit(task);
        if (onTimeout != null) {
            timeoutHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    /** The store's answer to a buy request: billing is unavailable here, so no purchase is made. */
    public Bundle buyIntent(String productId) {
        Bundle answer = new Bundle();
        // In this stub every buy request gets response code 3 and no BUY_INTENT entry, whereas
        // Play Billing asks the Play Store service and can get back a real buy intent.
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "The stand-in store takes no payment for " + productId);
        return answer;
    }
}
