// Stand-in for Play Billing's failure-log record builder.
package a4;

import com.google.android.gms.internal.play_billing.zzga;

import playbilling.BillingResponse;

public class BillingLogs {
    public static zzga failure(int reason, int operation, BillingResponse result) {
        return new zzga(reason, operation, result.responseCode);
    }
}
