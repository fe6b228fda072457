// Stand-in for a Yandex AppMetrica internal (product info converter).
package com.yandex.metrica.impl.ob;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

public class e_2 {
    public static final e_2 a = new e_2();

    public ce.e_2 a(PurchaseHistoryRecord record, SkuDetails details, Purchase purchase) {
        return null;
    }
}
