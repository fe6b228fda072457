// Stand-in for a Yandex AppMetrica internal (ProductInfo).
package ce;

public class e_2 {
    public e_2(f_2 type, String sku, int quantity, long priceMicros, String currency, long introPriceMicros,
            d_2 introPeriod, int introCycles, d_2 period, String signature, String purchaseToken,
            long purchaseTime, boolean autoRenewing, String purchaseJson) {
    }
}
