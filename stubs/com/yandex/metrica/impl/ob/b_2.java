// Stand-in for a Yandex AppMetrica internal (product type converter).
package com.yandex.metrica.impl.ob;

public final class b_2 {
    public static ce.f_2 d(String type) {
        return ce.f_2.UNKNOWN;
    }
}
