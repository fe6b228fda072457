// Stand-in for Play Billing's buy-intent request: the stand-in store answers it without a buy intent.
package a4;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    public final BillingConnection client;
    public final String productId, productType;

    public BuyIntentTask(BillingConnection client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        // Answered by the connection here, without contacting the Play Store as Play Billing's
        // request does.
        return client.buyIntent(productId);
    }
}
