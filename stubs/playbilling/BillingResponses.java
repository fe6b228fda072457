// Stand-in for Play Billing's fixed BillingResults under their second name.
package playbilling;

import a4.BillingResults;

public final class BillingResponses {
    public static final BillingResponse DISCONNECTED = BillingResults.SERVICE_DISCONNECTED;
}
