// Stand-in for a Play Billing internal (BillingResult).
package a4;

public class k_2 {
    public int a;
}
