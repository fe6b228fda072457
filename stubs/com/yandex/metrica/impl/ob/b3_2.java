// Stand-in for a Yandex AppMetrica internal (billing info sender).
package com.yandex.metrica.impl.ob;

import java.util.List;

public class b3_2 {
    public void a(List infos) {
    }
}
