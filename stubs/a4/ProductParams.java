// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.
package a4;

public class ProductParams {
    public ProductInfo productDetails;
    public String offerToken;
}
