// Stand-in for Play Billing's PendingPurchasesParams as the app builds it: pending one-time purchases
// are always enabled; the flag given is the prepaid-plans setting.
package a4;

public class PendingPurchasesParams {
    public final boolean oneTimeProducts = true;
    public final boolean prepaidPlans;

    public PendingPurchasesParams(boolean prepaidPlans) {
        this.prepaidPlans = prepaidPlans;
    }
}
