// Stand-in for Play Billing's BillingResult: a response code (0 OK) and a debug message.
package playbilling;

public class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
