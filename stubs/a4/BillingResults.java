// Stand-in for Play Billing's table of fixed BillingResults.
package a4;

public class BillingResults {
    public static final BillingOutcome OK = of(0, "");
    public static final BillingOutcome SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    public static final BillingOutcome SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingOutcome CLIENT_NOT_CONNECTED = of(-1, "Client is not connected.");
    public static final BillingOutcome SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Subscriptions are not supported.");
    public static final BillingOutcome EXTRA_PARAMS_NOT_SUPPORTED = of(-2, "Extra params are not supported.");
    public static final BillingOutcome MULTI_ITEM_NOT_SUPPORTED = of(-2, "Multi-item purchases are not supported.");
    public static final BillingOutcome PRODUCT_DETAILS_NOT_SUPPORTED = of(-2, "Product details are not supported.");
    public static final BillingOutcome OFFER_TOKEN_NOT_SUPPORTED = of(-2, "Offer tokens are not supported.");

    public static BillingOutcome of(int responseCode, String debugMessage) {
        return new BillingOutcome(responseCode, debugMessage);
    }
}
