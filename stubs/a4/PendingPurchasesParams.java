// Stand-in for Play Billing's PendingPurchasesParams: which kinds of purchase may stay pending.
package a4;

public class PendingPurchasesParams {
    public boolean oneTimeProducts, prepaidPlans;
}
