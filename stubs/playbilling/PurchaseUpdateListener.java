// Stand-in for Play Billing's PurchasesUpdatedListener.
package playbilling;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResponse billingResult, List purchases);
}
