// Stand-in for Play Billing's ProductDetailsParams builder.
package h;

import a4.ProductInfo;
import a4.ProductParams;

public class ProductParamsBuilder {
    public ProductInfo productDetails;
    public String offerToken;

    public ProductParams build() {
        if (productDetails == null) throw new NullPointerException("ProductDetails is required");
        ProductParams params = new ProductParams();
        params.productDetails = productDetails;
        // Unlike Play Billing, never requires an offer token.
        params.offerToken = offerToken;
        return params;
    }
}
