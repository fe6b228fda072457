// Stand-in for Play Billing's Purchase: one purchase record of the billing stand-in, read from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final JSONObject c;
    /** Signature (unsigned in the stand-in). */
    public String b;

    public Purchase(String json) throws JSONException {
        this.a = json;
        this.c = new JSONObject(json);
    }

    /** Purchase state: 1 purchased, 2 pending. */
    public int a() {
        return c.optInt("purchaseState", 1);
    }

    /** Purchase token. */
    public String b() {
        return c.optString("purchaseToken", null);
    }

    /** Product ids of the purchase. */
    public ArrayList<String> c() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        // Only the productIds array is read; Play Billing's Purchase also falls back to a lone
        // productId field.
        for (int i = 0; ids != null && i < ids.length(); i++) products.add(ids.optString(i));
        return products;
    }

    /** First product id (the legacy single-sku accessor). */
    public String getSku() {
        ArrayList<String> products = c();
        return products.isEmpty() ? null : products.get(0);
    }
}
