// Stand-in for Play Billing's buy-intent request with extra parameters; answered like BuyIntentTask.
package a4;

import android.os.Bundle;

public class ExtraParamsBuyIntentTask extends BuyIntentTask {
    public ExtraParamsBuyIntentTask(BillingConnection client, int apiVersion, String productId, String productType,
            FlowParams flow, Bundle extras) {
        // apiVersion, flow and extras are ignored in this stub; Play Billing sends them to the
        // store.
        super(client, productId, productType);
    }
}
