/*
 * Loads billing purchase data for one package, using the billing client, executor, listener, cache
 * and logger held in final fields. The a callback hands the billing result and purchase list to a
 * PurchaseUpdateTask run on the executor. queryPurchasesBySku queries the billing client
 * synchronously and indexes the returned purchases by SKU.
 */
package app.billing;

import a4.e0_2;
import a4.k_2;
import a4.o0_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase$PurchasesResult;
import com.yandex.metrica.impl.ob.j_2;

import h.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class PurchaseHistoryLoader implements e0_2 {
    public final String packageName;
    public final Executor executor;
    public final a4.d_2 billingClient;
    public final j_2 listener;
    public final Callable callable;
    public final Map cache;
    public final i_2 logger;

    public PurchaseHistoryLoader(String packageName,
                                 Executor executor,
                                 a4.d_2 billingClient,
                                 j_2 listener,
                                 o0_2 callable,
                                 Map cache,
                                 i_2 logger) {

        this.packageName = packageName;
        this.executor = executor;
        this.billingClient = billingClient;
        this.listener = listener;
        this.callable = callable;
        this.cache = cache;
        this.logger = logger;
    }

    @Override
    public final void a(k_2 result, ArrayList list) {
        PurchaseUpdateTask purchaseUpdateTask = new PurchaseUpdateTask(this, result, list, 3);
        this.executor.execute(purchaseUpdateTask);
    }

    public final HashMap queryPurchasesBySku() {
        HashMap skuPurchaseMap = new HashMap();
        Purchase$PurchasesResult result = this.billingClient.queryPurchases(this.packageName);
        List purchases = result.getPurchasesList();
        // A non-zero response code or a null list yields an empty map. When two purchases share a
        // SKU, the later one replaces the earlier.
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                skuPurchaseMap.put(purchase.getSku(), purchase);
            }
        }
        return skuPurchaseMap;
    }
}
