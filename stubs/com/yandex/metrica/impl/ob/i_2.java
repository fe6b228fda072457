// Stand-in for a Yandex AppMetrica internal (billing config).
package com.yandex.metrica.impl.ob;

public class i_2 {
}
