// Stand-in for a Yandex AppMetrica internal (billing info storage).
package com.yandex.metrica.impl.ob;

import java.util.Map;

public class g_2 {
    public static final g_2 a = new g_2();

    public static void a(g_2 storage, Map records, Map changed, String type, l_2 manager, Object extra, int mask) {
    }
}
