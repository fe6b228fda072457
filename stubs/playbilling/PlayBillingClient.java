// Stand-in for Play Billing's BillingClient as the app builds it. Its store keeps a small catalogue, is
// ready as soon as it is connected, takes no payment, and answers purchase queries with the purchases
// it holds: none, unless a test calls testPurchase.
package playbilling;

import a4.BillingConnection;
import a4.BillingResults;
import a4.PendingPurchasesParams;
import a4.ProductInfo;
import a4.SubscriptionOffer;

import android.content.Context;
import android.os.Handler;

import billing.ConnectionListener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayBillingClient extends BillingConnection {
    /** Product id, type, price in micros of US dollars, billing period, whether a free-trial offer comes first. */
    private static final Object[][] CATALOGUE = {
        {"weekly_subscription", "subs", 4990000L, "P1W", true},
        {"monthly_subscription", "subs", 9990000L, "P1M", false},
        {"annual_subscription", "subs", 39990000L, "P1Y", true},
        {"lifetime_subscription", "inapp", 59990000L, "", false},
        {"50_plan", "inapp", 1990000L, "", false},
        {"100_plan", "inapp", 2990000L, "", false},
        {"200_plan", "inapp", 4990000L, "", false},
    };
    private final ArrayList<Purchase> owned = new ArrayList<>();

    public PlayBillingClient(PendingPurchasesParams pendingPurchases, Context context, PurchaseUpdateListener listener) {
        super(context, pendingPurchases, listener);
    }

    /**
     * Setup finishes at once with OK on the caller's thread, where the real client binds to the
     * Play Store service and answers later.
     */
    public void startConnection(ConnectionListener listener) {
        ready = true;
        listener.onBillingSetupFinished(BillingResults.OK);
    }

    public Future executeAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        return submit(task, timeoutMs, onTimeout, timeoutHandler);
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResponse getFailureResponse() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    /** Details of the catalogue's products among the ids asked for. */
    public ArrayList<ProductInfo> queryProductDetails(List<String> productIds) {
        // Answers at once from the fixed catalogue rather than asking Play through a listener; ids
        // it lacks are simply left out, and the order is the catalogue's, not the request's.
        ArrayList<ProductInfo> found = new ArrayList<>();
        for (Object[] row : CATALOGUE) {
            if (productIds.contains(row[0])) found.add(product(row));
        }
        return found;
    }

    /** The held purchases of one product type ("inapp" or "subs"). */
    public ArrayList<Purchase> queryPurchases(String productType) {
        ArrayList<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.c.optString("type").equals(productType)) found.add(purchase);
        }
        return found;
    }

    /** Marks the held purchase with this token acknowledged. */
    public void acknowledge(String purchaseToken) throws JSONException {
        for (Purchase purchase : owned) {
            if (purchase.b().equals(purchaseToken)) purchase.c.put("acknowledged", true);
        }
    }

    /** For tests only: the store holds a paid purchase of the product and reports it to the app. */
    public Purchase testPurchase(String productId) throws JSONException {
        for (Object[] row : CATALOGUE) {
            if (!row[0].equals(productId)) continue;
            // Unlike a real Play purchase, the order id and token come from a running count over
            // all held purchases, so the second purchase gets "token-2".
            int number = owned.size() + 1;
            Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.0000-" + number)
                    .put("productIds", new JSONArray().put(productId)).put("type", row[1])
                    .put("purchaseToken", "token-" + number).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 1).put("acknowledged", false).toString());
            owned.add(purchase);
            purchaseReceiver.listener.onPurchasesUpdated(BillingResults.OK, new ArrayList<>(Collections.singletonList(purchase)));
            return purchase;
        }
        throw new IllegalArgumentException("Not in the catalogue: " + productId);
    }

    private static ProductInfo product(Object[] row) {
        ProductInfo product = new ProductInfo();
        product.productId = (String) row[0];
        product.name = product.productId;
        product.productType = (String) row[1];
        ProductInfo.Price base = price((Long) row[2], (String) row[3], product.productId);
        if (product.productType.equals("inapp")) {
            product.oneTime = base;
            return product;
        }
        if ((Boolean) row[4]) {
            SubscriptionOffer trial = new SubscriptionOffer();
            trial.offerToken = product.productId + "-trial";
            trial.pricingPhases.phaseList.add(price(0L, "P3D", product.productId));
            trial.pricingPhases.phaseList.add(base);
            product.subscriptionOffers.add(trial);
        }
        SubscriptionOffer regular = new SubscriptionOffer();
        regular.offerToken = product.productId + "-base";
        regular.pricingPhases.phaseList.add(base);
        product.subscriptionOffers.add(regular);
        return product;
    }

    private static ProductInfo.Price price(long micros, String period, String productId) {
        ProductInfo.Price price = new ProductInfo.Price();
        price.priceAmountMicros = micros;
        price.priceCurrencyCode = "USD";
        // Every price is US dollars in one fixed format, so 4990000 micros gives "$4.99", where
        // Play uses the buyer's currency and locale.
        price.formattedPrice = micros == 0 ? "Free" : String.format(Locale.US, "$%.2f", micros / 1e6);
        price.billingPeriod = period;
        price.recurrenceMode = micros == 0 ? 2 : 1;
        price.billingCycleCount = micros == 0 ? 1 : 0;
        price.offerToken = productId + "-buy";
        return price;
    }
}
