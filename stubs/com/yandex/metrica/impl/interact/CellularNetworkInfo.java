// Stand-in for a Yandex AppMetrica internal (cellular network description).
package com.yandex.metrica.impl.interact;

public class CellularNetworkInfo {
    public String a;
}
