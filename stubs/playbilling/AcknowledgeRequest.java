// Stand-in for Play Billing's AcknowledgePurchaseParams.
package playbilling;

public final class AcknowledgeRequest {
    public String purchaseToken;
}
