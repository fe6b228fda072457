// Stand-in for a Yandex AppMetrica internal (billing info update policy).
package com.yandex.metrica.impl.ob;

import java.util.Map;

public class k_2 {
    public Map a(i_2 config, Map records, l_2 manager) {
        return new java.util.HashMap();
    }
}
