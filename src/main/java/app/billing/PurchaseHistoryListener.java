/*
 * Receives the purchase-history result for one product type and turns it into per-sku records. The
 * callback a only posts PurchaseUpdateTask action 1 to workerExecutor. That task calls
 * toRecordMap, asks the provider which entries changed, and then either calls applyCachedTimes at
 * once or queries details first.
 */
package app.billing;

import a4.k_2;
import a4.w_2;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.l_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class PurchaseHistoryListener implements w_2 {
    public final i_2 config;
    public final Executor workerExecutor;
    public final Executor uiExecutor;
    public final a4.d_2 billingClient;
    public final j_2 utilsProvider;
    public final String type;
    public final h.i_2 connectionHolder;
    public final ce.h_2 timeProvider;

    public PurchaseHistoryListener(i_2 config, Executor workerExecutor, Executor uiExecutor, a4.d_2 billingClient,
            j_2 utilsProvider, String type, h.i_2 connectionHolder, ce.h_2 timeProvider) {
        this.config = config;
        this.workerExecutor = workerExecutor;
        this.uiExecutor = uiExecutor;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.type = type;
        this.connectionHolder = connectionHolder;
        this.timeProvider = timeProvider;
    }

    @Override
    public final void a(k_2 result, List list) {
        PurchaseUpdateTask task = new PurchaseUpdateTask(this, result, list, 1);
        workerExecutor.execute(task);
    }

    public final Map toRecordMap(List list) {
        HashMap map = new HashMap<>();
        // The map is keyed by sku, so a later record with the same sku replaces the earlier one;
        // the final 0 is the time field e that applyCachedTimes sets.
        for (PurchaseHistoryRecord record : (List<PurchaseHistoryRecord>) list) {
            ce.f_2 productType = com.yandex.metrica.impl.ob.b_2.d(type);
            String sku = record.getSku();
            String purchaseToken = record.a();
            long purchaseTime = record.c.optLong("purchaseTime");
            map.put(sku, new ce.a_2(productType, sku, purchaseToken, purchaseTime, 0L));
        }
        return map;
    }

    public final void applyCachedTimes(Map records, Map changed) {
        l_2 billingInfoManager = utilsProvider.e();
        long currentTimeMillis = System.currentTimeMillis();
        // Example: records A and B, with only A in changed, and a stored B with e = 500; A.e
        // becomes the current time and B.e becomes 500. An unchanged sku with no stored entry
        // keeps 0.
        for (ce.a_2 info : (Collection<ce.a_2>) records.values()) {
            if (changed.containsKey(info.b)) {
                info.e = currentTimeMillis;
                continue;
            }
            // Keep the time already stored for an unchanged entry.
            ce.a_2 cached = billingInfoManager.a(info.b);
            if (cached != null) {
                info.e = cached.e;
            }
        }
        // The whole map is stored only after every time is set; b() follows only for the inapp
        // type and only when the manager's a() is false.
        billingInfoManager.a(records);
        if (!billingInfoManager.a() && "inapp".equals(type)) {
            billingInfoManager.b();
        }
    }
}
