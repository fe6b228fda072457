// Stand-in for a Yandex AppMetrica internal (billing utils provider).
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public interface j_2 {
    Executor a();

    Executor c();

    b3_2 d();

    l_2 e();

    k_2 f();
}
