// Stand-in for a Play Billing internal (task callable).
package a4;

import java.util.Map;
import java.util.concurrent.Callable;

import app.billing.PurchaseHistoryListener;

public class o0_2 implements Callable {
    public o0_2(PurchaseHistoryListener listener, Map records, Map changed, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
