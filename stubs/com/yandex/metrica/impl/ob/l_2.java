// Stand-in for a Yandex AppMetrica internal (billing info manager).
package com.yandex.metrica.impl.ob;

import java.util.Map;

public class l_2 {
    public ce.a_2 a(String sku) {
        return null;
    }

    public void a(Map records) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
