// Stand-in for a Yandex AppMetrica internal (listener interface).
package com.yandex.metrica;

public interface f_2 {
}
