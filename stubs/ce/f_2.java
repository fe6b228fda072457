// Stand-in for a Yandex AppMetrica internal (ProductType).
package ce;

public enum f_2 {
    INAPP, SUBS, UNKNOWN
}
