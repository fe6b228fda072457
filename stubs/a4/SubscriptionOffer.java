// Stand-in for Play Billing's SubscriptionOfferDetails.
package a4;

public class SubscriptionOffer {
    public String offerToken;
    public final ProductInfo.Phases pricingPhases = new ProductInfo.Phases();
}
