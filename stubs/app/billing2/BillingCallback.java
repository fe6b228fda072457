// Stand-in for a Play Billing library internal (result-code callback).
package app.billing2;

public interface BillingCallback {
    void onResult(int code);
}
