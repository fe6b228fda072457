/*
 * Carries one step of the purchase-history, sku-details and purchases flow in three generic slots,
 * and action decides both the step and how first, second and third are read. Actions 0, 2, 4 and 6
 * start a query on the client, or post ActionDispatcher when b() on the client is false. Actions
 * 1, 3, 5, 7 and default handle a query's result, build per-sku records or infos, and post the
 * next step. Actions 0 to 3 serve PurchaseHistoryListener and PurchaseHistoryLoader, and the rest
 * serve the be listener types. Each result handler ends by handing its listener to its holder,
 * whatever the result code.
 */
package app.billing;

import a4.c0_2;
import a4.d0_2;
import a4.k_2;
import a4.o0_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.yandex.metrica.impl.ob.b3_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.l_2;

import h.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Runs one step of the purchase history / sku details flow, chosen by {@code action}.
 */
public final class PurchaseUpdateTask extends ce.g_2 {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Chosen when the first argument is typed PurchaseHistoryListener, and it stores the arguments
     * in slot order; PurchaseHistoryListener.a calls it with (this, result, list, 1).
     */
    public PurchaseUpdateTask(PurchaseHistoryListener historyListener, Object second, Object third, int action) {
        this.action = action;
        this.first = historyListener;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void a() {
        // The switch runs inside a try so that a checked exception from any step leaves a()
        // through rethrow unchanged rather than wrapped.
        try {
            int action = this.action;
            Object first = this.first;
            Object second = this.second;
            Object third = this.third;
            switch (action) {
                case 0:
                    {
                        BillingSetupListener listener = (BillingSetupListener) third;
                        // If b() is true the history query starts with historyListener as its
                        // callback; otherwise ActionDispatcher action 0 hands historyListener to
                        // connectionHolder.C on workerExecutor.
                        if (listener.billingClient.b()) {
                            String type = (String) second;
                            PurchaseHistoryListener historyListener = (PurchaseHistoryListener) first;
                            listener.billingClient.c(type, historyListener);
                        } else {
                            ActionDispatcher dispatcher = new ActionDispatcher(this, 0);
                            listener.workerExecutor.execute(dispatcher);
                        }
                        return;
                    }
                case 1:
                    {
                        PurchaseHistoryListener historyListener = (PurchaseHistoryListener) first;
                        k_2 result = (k_2) second;
                        List list = (List) third;
                        // A non-zero code or a null list skips all processing, but the listener
                        // still goes to connectionHolder.C at the end.
                        if (result.a == 0 && list != null) {
                            Map records = historyListener.toRecordMap(list);
                            j_2 utilsProvider = historyListener.utilsProvider;
                            Map<String, ce.a_2> changed = utilsProvider.f().a(historyListener.config, records,
                                    utilsProvider.e());
                            // With nothing changed, times are applied at once and no details query
                            // is made; otherwise the changed skus are queried, and callback keeps
                            // records and changed for the later step.
                            if (changed.isEmpty()) {
                                historyListener.applyCachedTimes(records, changed);
                            } else {
                                o0_2 callback = new o0_2(historyListener, records, changed, 4);
                                c0_2 builder = new c0_2(0);
                                builder.a = historyListener.type;
                                Set skuSet = changed.keySet();
                                ArrayList skus = new ArrayList<>(skuSet);
                                // builder.b gets its own list copied from the key set of changed.
                                builder.b = new ArrayList<>(skus);
                                d0_2 params = builder.a();
                                String type = historyListener.type;
                                Executor executor = historyListener.workerExecutor;
                                a4.d_2 client = historyListener.billingClient;
                                j_2 provider = historyListener.utilsProvider;
                                i_2 holder = historyListener.connectionHolder;
                                PurchaseHistoryLoader detailsListener = new PurchaseHistoryLoader(type, executor, client,
                                        provider, callback, changed, holder);
                                ((Set) holder.d).add(detailsListener);
                                // The details listener is added to holder.d before action 2 is
                                // posted on uiExecutor, in the same order BillingTask action 0
                                // uses for history listeners.
                                PurchaseUpdateTask task = new PurchaseUpdateTask(historyListener, params, detailsListener, 2);
                                historyListener.uiExecutor.execute(task);
                            }
                        }
                        historyListener.connectionHolder.C(historyListener);
                        return;
                    }
                case 2:
                    {
                        PurchaseHistoryListener historyListener = (PurchaseHistoryListener) first;
                        // Same branch as action 0: query details with detailsListener, or let
                        // ActionDispatcher action 1 hand detailsListener to the history listener's
                        // connectionHolder.
                        if (historyListener.billingClient.b()) {
                            d0_2 params = (d0_2) second;
                            PurchaseHistoryLoader detailsListener = (PurchaseHistoryLoader) third;
                            historyListener.billingClient.e(params, detailsListener);
                        } else {
                            ActionDispatcher dispatcher = new ActionDispatcher(this, 1);
                            historyListener.workerExecutor.execute(dispatcher);
                        }
                        return;
                    }
                case 3:
                    {
                        PurchaseHistoryLoader detailsListener = (PurchaseHistoryLoader) third;
                        k_2 result = (k_2) second;
                        List list = (List) first;
                        // An empty details list is treated like a failed result: no infos are
                        // reported and callable is not called.
                        if (result.a == 0 && list != null && !list.isEmpty()) {
                            HashMap purchases = detailsListener.queryPurchasesBySku();
                            ArrayList<ce.e_2> infos = new ArrayList<>();
                            for (SkuDetails details : (List<SkuDetails>) list) {
                                String sku = details.c();
                                // Details for a sku with no entry in detailsListener.cache are
                                // dropped; the token and purchase time always come from that
                                // entry, and a matching Purchase only adds its value, autoRenewing
                                // and JSON.
                                ce.a_2 billingInfo = (ce.a_2) detailsListener.cache.get(sku);
                                Purchase purchase = (Purchase) purchases.get(details.c());
                                if (billingInfo != null) {
                                    JSONObject json = details.b;
                                    ce.f_2 productType = com.yandex.metrica.impl.ob.b_2.d(json.optString("type"));
                                    String detailsSku = details.c();
                                    long priceMicros = json.optLong("price_amount_micros");
                                    String currency = json.optString("price_currency_code");
                                    // Intro values are read from the JSON only when details.a() is
                                    // empty; a non-empty a() gives an intro price of 0, a period
                                    // parsed from a() itself, and one cycle.
                                    long introPriceMicros = details.a().isEmpty()
                                            ? json.optLong("introductoryPriceAmountMicros") : 0L;
                                    ce.d_2 introPeriod = ce.d_2.a(details.a().isEmpty()
                                            ? json.optString("introductoryPricePeriod")
                                            : details.a());
                                    int introCycles;
                                    if (details.a().isEmpty()) {
                                        // Fallback order: JSON lookup first, then
                                        // getIntroductoryPriceCycles found by reflection and
                                        // parsed as an int; null, a parse failure or any
                                        // reflection error gives 0. Example: the getter returning
                                        // "3" yields 3.
                                        try {
                                            introCycles = json.optInt("introductoryPriceCycles");
                                        } catch (Throwable jsonError) {
                                            // Fall back to the library getter when the JSON lookup fails.
                                            try {
                                                String cyclesValue = (String) SkuDetails.class
                                                        .getMethod("getIntroductoryPriceCycles").invoke(details);
                                                if (cyclesValue != null) {
                                                    introCycles = Integer.parseInt(cyclesValue);
                                                } else {
                                                    introCycles = 0;
                                                }
                                            } catch (Throwable reflectionError) {
                                                introCycles = 0;
                                            }
                                        }
                                    } else {
                                        introCycles = 1;
                                    }
                                    ce.d_2 subscriptionPeriod = ce.d_2.a(json.optString("subscriptionPeriod"));
                                    // A missing Purchase yields an empty value, autoRenewing false
                                    // and "{}" as JSON, never null.
                                    String purchaseValue = purchase != null ? purchase.b : "";
                                    String purchaseToken = billingInfo.c;
                                    long purchaseTime = billingInfo.d;
                                    boolean autoRenewing = purchase != null ? purchase.c.optBoolean("autoRenewing") : false;
                                    String purchaseJson = purchase != null ? purchase.a : "{}";
                                    infos.add(new ce.e_2(productType, detailsSku, 1, priceMicros, currency, introPriceMicros,
                                            introPeriod, introCycles, subscriptionPeriod, purchaseValue, purchaseToken,
                                            purchaseTime, autoRenewing, purchaseJson));
                                }
                            }
                            ((b3_2) detailsListener.listener.d()).a(infos);
                            // callable runs only on this success path, after the infos have been
                            // passed on.
                            detailsListener.callable.call();
                        }
                        // Reached on every path of action 3, including a failed or empty result.
                        detailsListener.logger.C(detailsListener);
                        return;
                    }
                case 4:
                    {
                        be.a_2 setupListener = (be.a_2) third;
                        // Action 0 for the be types: query history, or post ActionDispatcher
                        // action 3 on setupListener.c.a(), which passes historyListener to
                        // setupListener.d.a.
                        if (setupListener.b.b()) {
                            String type = (String) second;
                            be.c_2 historyListener = (be.c_2) first;
                            setupListener.b.c(type, historyListener);
                        } else {
                            setupListener.c.a().execute(new ActionDispatcher(this, 3));
                        }
                        return;
                    }
                case 5:
                    {
                        be.c_2 historyListener = (be.c_2) second;
                        k_2 result = (k_2) first;
                        List list = (List) third;
                        int responseCode = result.a;
                        be.g_2 holder = historyListener.e;
                        if (responseCode == 0 && list != null) {
                            LinkedHashMap<String, ce.a_2> records = new LinkedHashMap<>();
                            Iterator iterator = list.iterator();
                            String type;
                            // type is read on every pass before the hasNext check, so it holds
                            // historyListener.d even for an empty list; the details query below
                            // uses it.
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                type = historyListener.d;
                                if (!hasNext) {
                                    break;
                                }
                                PurchaseHistoryRecord record = (PurchaseHistoryRecord) iterator.next();
                                // Each sku of a record becomes its own entry carrying that
                                // record's token and time. A later entry for the same sku replaces
                                // the earlier one but keeps its first insertion position. Example:
                                // a subs record listing x and y gives two SUBS entries that share
                                // one token.
                                for (String sku : (ArrayList<String>) record.b()) {
                                    // The hash test only narrows the choice, and equals confirms
                                    // the string: inapp gives INAPP, subs gives SUBS, and any
                                    // other type gives UNKNOWN.
                                    int hashCode = type.hashCode();
                                    ce.f_2 productType;
                                    if (hashCode != 3541555) {
                                        if (hashCode == 100343516 && type.equals("inapp")) {
                                            productType = ce.f_2.INAPP;
                                        } else {
                                            productType = ce.f_2.UNKNOWN;
                                        }
                                    } else if (type.equals("subs")) {
                                        productType = ce.f_2.SUBS;
                                    } else {
                                        productType = ce.f_2.UNKNOWN;
                                    }
                                    String purchaseToken = record.a();
                                    long purchaseTime = record.c.optLong("purchaseTime");
                                    ce.a_2 info = new ce.a_2(productType, sku, purchaseToken, purchaseTime, 0L);
                                    records.put(sku, info);
                                }
                            }
                            j_2 utilsProvider = historyListener.c;
                            Map<String, ce.a_2> changed = utilsProvider.f().a(historyListener.a, records,
                                    utilsProvider.e());
                            // With nothing changed the records go straight to the static storage
                            // helper; otherwise only the changed skus are queried, and be.b_2
                            // keeps records and changed for later.
                            if (changed.isEmpty()) {
                                com.yandex.metrica.impl.ob.g_2 storage = com.yandex.metrica.impl.ob.g_2.a;
                                String historyType = historyListener.d;
                                l_2 billingInfoManager = utilsProvider.e();
                                com.yandex.metrica.impl.ob.g_2.a(storage, records, changed, historyType, billingInfoManager,
                                        null, 16);
                            } else {
                                List skus = CollectionsKt.toList(changed.keySet());
                                be.b_2 callback = new be.b_2(historyListener, records, changed);
                                c0_2 builder = new c0_2(0);
                                builder.a = type;
                                builder.b = new ArrayList<>(skus);
                                d0_2 params = builder.a();
                                String historyType = historyListener.d;
                                a4.d_2 client = historyListener.b;
                                j_2 provider = historyListener.c;
                                be.g_2 listenerHolder = historyListener.e;
                                be.f_2 detailsListener = new be.f_2(historyType, client, provider, callback, list,
                                        listenerHolder);
                                holder.a.add(detailsListener);
                                // The details listener, which also gets the raw history list, is
                                // added to holder.a before action 6 is posted on
                                // utilsProvider.c().
                                utilsProvider.c().execute(new PurchaseUpdateTask(historyListener, params, detailsListener, 6, 0));
                            }
                        }
                        holder.a(historyListener);
                        return;
                    }
                case 6:
                    {
                        be.c_2 historyListener = (be.c_2) second;
                        // Mirrors action 2: query details, or post ActionDispatcher action 4,
                        // which passes detailsListener to historyListener.e.a.
                        if (historyListener.b.b()) {
                            d0_2 params = (d0_2) first;
                            be.f_2 detailsListener = (be.f_2) third;
                            historyListener.b.e(params, detailsListener);
                        } else {
                            historyListener.c.a().execute(new ActionDispatcher(this, 4));
                        }
                        return;
                    }
                case 7:
                    {
                        be.d_2 purchasesListener = (be.d_2) second;
                        k_2 result = (k_2) first;
                        List list = (List) third;
                        if (result.a == 0) {
                            // Both maps are keyed by sku, and a later purchase or record that
                            // lists the same sku replaces the earlier one.
                            LinkedHashMap purchasesBySku = new LinkedHashMap<>();
                            for (Purchase purchase : (List<Purchase>) list) {
                                for (String sku : (ArrayList<String>) purchase.c()) {
                                    purchasesBySku.put(sku, purchase);
                                }
                            }
                            LinkedHashMap recordsBySku = new LinkedHashMap<>();
                            for (PurchaseHistoryRecord record : (List<PurchaseHistoryRecord>) purchasesListener.c) {
                                for (String sku : (ArrayList<String>) record.b()) {
                                    recordsBySku.put(sku, record);
                                }
                            }
                            ArrayList<ce.e_2> infos = new ArrayList<>();
                            // Infos keep the order of the stored details list. Details with no
                            // matching history record, or for which the helper returns null, are
                            // left out; the matching purchase may be null.
                            for (SkuDetails details : (List<SkuDetails>) purchasesListener.d) {
                                PurchaseHistoryRecord record = (PurchaseHistoryRecord) recordsBySku.get(details.c());
                                ce.e_2 info;
                                if (record != null) {
                                    info = com.yandex.metrica.impl.ob.e_2.a.a(record, details,
                                            (Purchase) purchasesBySku.get(details.c()));
                                } else {
                                    info = null;
                                }
                                if (info != null) {
                                    infos.add(info);
                                }
                            }
                            ((b3_2) purchasesListener.a.d()).a(infos);
                            // b is invoked only after the infos are reported, and only for a zero
                            // code.
                            purchasesListener.b.invoke();
                        }
                        purchasesListener.e.a(purchasesListener);
                        return;
                    }
                default:
                    {
                        be.f_2 detailsListener = (be.f_2) second;
                        k_2 result = (k_2) first;
                        List list = (List) third;
                        int responseCode = result.a;
                        be.g_2 holder = detailsListener.f;
                        // A non-zero code or an empty or null details list ends the chain here;
                        // otherwise a be.d_2 holding the details is registered and BillingTask
                        // action 3 starts the purchases query.
                        if (responseCode == 0 && !(list == null || list.isEmpty())) {
                            String type = detailsListener.a;
                            j_2 utilsProvider = detailsListener.c;
                            Function0 callback = detailsListener.d;
                            List records = detailsListener.e;
                            be.g_2 listenerHolder = detailsListener.f;
                            be.d_2 purchasesListener = new be.d_2(type, utilsProvider, callback, records, list,
                                    listenerHolder);
                            holder.a.add(purchasesListener);
                            detailsListener.c.c().execute(new BillingTask(detailsListener, purchasesListener, 3));
                        }
                        holder.a(detailsListener);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException, so the original Throwable propagates as it is,
            // and the throw keyword tells the compiler that this branch ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Reversed order: the first argument fills third and the third fills first. A call whose first
     * argument is not a PurchaseHistoryListener lands here, so BillingTask's (listener, type,
     * historyListener, 0) puts the setup listener in third and the history listener in first.
     */
    public PurchaseUpdateTask(Object third, Object second, Object first, int action) {
        this.action = action;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * The trailing int only selects this overload; (type, historyListener, setupListener, 4, 0)
     * gives second = type, first = historyListener and third = setupListener.
     */
    public PurchaseUpdateTask(Object second, Object first, Object third, int action, int variant) {
        this.action = action;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it neither converts nor wraps the Throwable.
        throw (T) thrown;
    }
}
