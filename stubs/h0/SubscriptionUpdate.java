// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.
package h0;

public class SubscriptionUpdate {
    public String oldPurchaseToken, originalTransactionId;
    public int replacementMode;
}
