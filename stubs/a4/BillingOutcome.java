// Stand-in for Play Billing's BillingResult under its second name (the inlined purchase flow's).
package a4;

import playbilling.BillingResponse;

public class BillingOutcome extends BillingResponse {
    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
