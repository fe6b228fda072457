// Stand-in for Play Billing's Purchase.PurchasesResult; the stand-in has no purchases.
package com.android.billingclient.api;

import java.util.List;

public class Purchase$PurchasesResult {
    public int getResponseCode() {
        return 0;
    }

    public List getPurchasesList() {
        // Always null here; Play Billing returns the list the result was built with.
        return null;
    }
}
