// Stand-in for a Yandex AppMetrica internal (billing monitor v3).
package app.billing;

import android.content.Context;

import com.yandex.metrica.impl.ob.b3_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.l_2;

import java.util.concurrent.Executor;

public class BillingMonitor implements j_2 {
    public Context context;
    public Executor workerExecutor;
    public Executor uiExecutor;

    @Override
    public Executor a() {
        return workerExecutor;
    }

    @Override
    public Executor c() {
        return uiExecutor;
    }

    /**
     * These return null here; AppMetrica's monitor returns its helper objects.
     */
    @Override
    public b3_2 d() {
        return null;
    }

    @Override
    public l_2 e() {
        return null;
    }

    @Override
    public k_2 f() {
        return null;
    }
}
