// Stand-in for a Yandex AppMetrica internal (network state).
package com.yandex.metrica.impl.ob;

public interface Zj {
    uj b();
}
