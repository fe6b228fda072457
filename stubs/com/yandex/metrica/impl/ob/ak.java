// Stand-in for a Yandex AppMetrica internal (network-info consumer).
package com.yandex.metrica.impl.ob;

public interface ak {
    void a(Zj zj);
}
