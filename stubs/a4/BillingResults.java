// Stand-in for Play Billing's table of fixed BillingResults.
package a4;

import playbilling.BillingResponse;

public class BillingResults {
    public static final BillingResponse OK = of(0, "");
    public static final BillingResponse SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    public static final BillingResponse SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResponse CLIENT_NOT_CONNECTED = of(-1, "Client is not connected.");
    public static final BillingResponse SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Subscriptions are not supported.");
    public static final BillingResponse EXTRA_PARAMS_NOT_SUPPORTED = of(-2, "Extra params are not supported.");
    public static final BillingResponse MULTI_ITEM_NOT_SUPPORTED = of(-2, "Multi-item purchases are not supported.");
    public static final BillingResponse PRODUCT_DETAILS_NOT_SUPPORTED = of(-2, "Product details are not supported.");
    public static final BillingResponse OFFER_TOKEN_NOT_SUPPORTED = of(-2, "Offer tokens are not supported.");

    public static BillingResponse of(int responseCode, String debugMessage) {
        return new BillingResponse(responseCode, debugMessage);
    }
}
