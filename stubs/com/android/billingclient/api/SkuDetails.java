// Stand-in for Play Billing's SkuDetails (legacy product details); the app only passes empty lists of it.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    /**
     * Always empty, so c() and a() give empty strings; Play Billing parses the details' JSON.
     */
    public final JSONObject b = new JSONObject();

    /** Product id. */
    public String c() {
        return b.optString("productId");
    }

    /** Free-trial period. */
    public String a() {
        return b.optString("freeTrialPeriod");
    }
}
