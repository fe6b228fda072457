// Stand-in for Play Billing's internal failure log record.
package com.google.android.gms.internal.play_billing;

public final class zzga {
    public final int reason, operation, responseCode;

    public zzga(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "billing failure " + reason + " in operation " + operation + ", code " + responseCode;
    }
}
