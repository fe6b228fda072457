// Stand-in for a Yandex AppMetrica internal (cellular data).
package com.yandex.metrica.impl.ob;

public interface uj {
    String m();

    String n();

    Integer l();

    Integer k();

    Integer b();

    Integer e();

    Integer p();
}
