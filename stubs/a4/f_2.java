// Stand-in for a Play Billing internal (BillingClientStateListener).
package a4;

public interface f_2 {
    void a(k_2 result);

    void b();
}
