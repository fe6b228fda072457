// Stand-in for Play Billing's PurchaseHistoryRecord.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONObject;

public class PurchaseHistoryRecord {
    /**
     * Always empty, so every getter gives an empty string or list; Play Billing parses the
     * record's JSON.
     */
    public final JSONObject c = new JSONObject();

    public String a() {
        return c.optString("purchaseToken");
    }

    public ArrayList<String> b() {
        return new ArrayList<>();
    }

    public String getSku() {
        return c.optString("productId");
    }
}
