// Stand-in for a Play Billing internal (PurchaseHistoryResponseListener).
package a4;

import java.util.List;

public interface w_2 {
    void a(k_2 result, List list);
}
