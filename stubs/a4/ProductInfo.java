// Stand-in for Play Billing's ProductDetails: one product of the billing stand-in's catalogue.
package a4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductInfo {
    public String productId, productType, name;
    public JSONObject json = new JSONObject();
    public String skuDetailsToken = "", serializedDocId;
    public Price oneTime;
    public List<SubscriptionOffer> subscriptionOffers = new ArrayList<>();

    public Price oneTimeOffer() {
        return oneTime;
    }

    public Price getOneTimeOffer() {
        return oneTime;
    }

    /** A price: a one-time offer, or one pricing phase of a subscription offer. */
    public static class Price {
        public String formattedPrice, priceCurrencyCode, billingPeriod = "", offerToken;
        public long priceAmountMicros;
        public int recurrenceMode, billingCycleCount;
    }

    /** The pricing phases of a subscription offer. */
    public static class Phases {
        public final List<Price> phaseList = new ArrayList<>();
    }
}
