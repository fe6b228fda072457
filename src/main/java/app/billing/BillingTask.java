/*
 * Runs one of five billing steps, picking it by action and casting owner and payload to that
 * step's types. Actions 1 and default build a client for a Context and give it a setup listener.
 * Actions 0 and 2 react to a setup result by registering a history listener per product type and
 * posting its query as a PurchaseUpdateTask. Action 3 starts a purchases query for a details
 * listener, or posts ActionDispatcher action 5 when b() on the client is false.
 */
package app.billing;

import a4.k_2;
import a4.p_2;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import h.i_2;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Runs one billing step, chosen by {@code action}, with the two objects it was created with.
 */
public final class BillingTask extends ce.g_2 {
    public final int action;
    public final Object owner;
    public final Object payload;

    public BillingTask(int action, Object owner, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void a() {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (action) {
            case 0:
                {
                    BillingSetupListener listener = (BillingSetupListener) owner;
                    k_2 result = (k_2) payload;
                    // Only a zero code in result.a goes on; any other result ends the step with no
                    // listeners created.
                    if (result.a == 0) {
                        // Each of the two types gets its own listener and its own
                        // PurchaseUpdateTask action 0 on uiExecutor, and the listener is added to
                        // holder.d before its task is posted.
                        for (String type : Arrays.asList(new String[]{"inapp", "subs"})) {
                            i_2 holder = listener.connectionHolder;
                            PurchaseHistoryListener historyListener = new PurchaseHistoryListener(listener.config,
                                    listener.workerExecutor, listener.uiExecutor, listener.billingClient,
                                    listener.utilsProvider, type, holder, new ce.h_2());
                            ((Set) holder.d).add(historyListener);
                            PurchaseUpdateTask task = new PurchaseUpdateTask(listener, type, historyListener, 0);
                            listener.uiExecutor.execute(task);
                        }
                    }
                    return;
                }
            case 1:
                {
                    Context context = ((BillingMonitor) owner).context;
                    PurchasesUpdatedHandler updatedListener = new PurchasesUpdatedHandler();
                    p_2 params = new p_2(false);
                    // Both checks throw IllegalArgumentException before any client is created: the
                    // context must be non-null and params.a must be true.
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    if (!params.a) {
                        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                    }
                    a4.e_2 client = new a4.e_2(params, context, updatedListener);
                    BillingMonitor monitor = (BillingMonitor) owner;
                    // The setup listener gets the monitor's executors, this new client and a new
                    // h.i_2 built from it, and payload supplies its config.
                    client.h(new BillingSetupListener((com.yandex.metrica.impl.ob.i_2) payload, monitor.workerExecutor,
                            monitor.uiExecutor, client, monitor, new i_2(client)));
                    return;
                }
            case 2:
                {
                    be.a_2 setupListener = (be.a_2) owner;
                    k_2 result = (k_2) payload;
                    if (result.a == 0) {
                        // Mirrors action 0 for the be types: each type's be.c_2 is added to
                        // setupListener.d.a, then action 4 is posted on setupListener.c.c().
                        for (String type : (List<String>) CollectionsKt.listOf(new String[]{"inapp", "subs"})) {
                            be.c_2 historyListener = new be.c_2(setupListener.a, setupListener.b, setupListener.c, type,
                                    setupListener.d);
                            setupListener.d.a.add(historyListener);
                            setupListener.c.c().execute(new PurchaseUpdateTask(type, historyListener, setupListener, 4, 0));
                        }
                    }
                    return;
                }
            case 3:
                {
                    be.f_2 detailsListener = (be.f_2) payload;
                    // When b() on the client is false no query is made; ActionDispatcher action 5
                    // then passes owner to detailsListener.f.a on the a() executor.
                    if (detailsListener.b.b()) {
                        String type = detailsListener.a;
                        be.d_2 purchasesListener = (be.d_2) owner;
                        detailsListener.b.d(type, purchasesListener);
                    } else {
                        detailsListener.c.a().execute(new ActionDispatcher(this, 5));
                    }
                    return;
                }
            default:
                {
                    // Same build and checks as action 1, but the Context comes from the be.h_2
                    // payload and the config from owner.
                    Context context = ((be.h_2) payload).b;
                    be.e_2 updatedListener = new be.e_2();
                    p_2 params = new p_2(false);
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    if (!params.a) {
                        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                    }
                    a4.e_2 client = new a4.e_2(params, context, updatedListener);
                    client.h(new be.a_2((com.yandex.metrica.impl.ob.i_2) owner, client, (be.h_2) payload));
                    return;
                }
        }
    }

    /**
     * Takes payload before owner and the action last; new BillingTask(detailsListener,
     * purchasesListener, 3) lands here because its first argument is not an int, so payload is
     * detailsListener and owner is purchasesListener.
     */
    public BillingTask(Object payload, Object owner, int action) {
        this.action = action;
        this.payload = payload;
        this.owner = owner;
    }
}
