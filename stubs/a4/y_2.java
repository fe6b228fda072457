// Stand-in for a Play Billing internal (PurchasesUpdatedListener).
package a4;

import java.util.List;

public interface y_2 {
    void f(k_2 result, List purchases);
}
