/*
 * Callback object that BillingTask gives to the client's h method. When a result arrives through
 * a, it moves the work to workerExecutor as BillingTask action 0, which starts the
 * purchase-history queries with the config, executors, client, provider and connection holder
 * stored here; b does nothing.
 */
package app.billing;

import a4.k_2;

import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;

import java.util.concurrent.Executor;

public final class BillingSetupListener implements a4.f_2 {
    public final i_2 config;
    public final Executor workerExecutor;
    public final Executor uiExecutor;
    public final a4.d_2 billingClient;
    public final j_2 utilsProvider;
    public final h.i_2 connectionHolder;

    public BillingSetupListener(i_2 config, Executor workerExecutor, Executor uiExecutor, a4.e_2 billingClient,
            BillingMonitor utilsProvider, h.i_2 connectionHolder) {
        this.config = config;
        this.workerExecutor = workerExecutor;
        this.uiExecutor = uiExecutor;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void a(k_2 result) {
        BillingTask task = new BillingTask(0, this, result);
        workerExecutor.execute(task);
    }

    @Override
    public final void b() {
    }
}
