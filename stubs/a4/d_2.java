// Stand-in for a Play Billing internal (BillingClient); the stand-in is never ready.
package a4;

import com.android.billingclient.api.Purchase$PurchasesResult;

public abstract class d_2 {
    public void a() {
    }

    public boolean b() {
        return false;
    }

    public void c(String type, w_2 listener) {
    }

    public void d(String type, Object listener) {
    }

    public void e(d0_2 params, e0_2 listener) {
    }

    public Purchase$PurchasesResult queryPurchases(String type) {
        return new Purchase$PurchasesResult();
    }
}
