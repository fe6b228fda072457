// Stand-in for Play Billing's PendingPurchasesParams as the app builds it: pending one-time purchases
// are always enabled; the flag given is the prepaid-plans setting.
package playbilling;

public final class PendingPurchasesConfig extends a4.PendingPurchasesParams {
    public final boolean oneTimeProductsEnabled = true;

    public PendingPurchasesConfig(boolean prepaidPlans) {
        this.oneTimeProducts = oneTimeProductsEnabled;
        this.prepaidPlans = prepaidPlans;
    }
}
