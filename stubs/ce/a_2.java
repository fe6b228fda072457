// Stand-in for a Yandex AppMetrica internal (BillingInfo).
package ce;

public class a_2 {
    public final f_2 a;
    public final String b;
    public final String c;
    public final long d;
    public long e;

    public a_2(f_2 type, String sku, String purchaseToken, long purchaseTime, long sendTime) {
        this.a = type;
        this.b = sku;
        this.c = purchaseToken;
        this.d = purchaseTime;
        this.e = sendTime;
    }
}
