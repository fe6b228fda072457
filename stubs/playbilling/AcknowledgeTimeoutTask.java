// Stand-in for Play Billing's acknowledge timeout: the listener hears SERVICE_TIMEOUT.
package playbilling;

import a4.BillingResults;

import billing.AcknowledgeListener;

public final class AcknowledgeTimeoutTask implements Runnable {
    private final AcknowledgeListener listener;

    public AcknowledgeTimeoutTask(PlayBillingClient client, AcknowledgeListener listener, AcknowledgeRequest request) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledged(BillingResults.SERVICE_TIMEOUT);
    }
}
