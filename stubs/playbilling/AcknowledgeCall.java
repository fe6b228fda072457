// Stand-in for Play Billing's acknowledge call: the stand-in store marks the purchase acknowledged and
// answers OK on the main thread.
package playbilling;

import a4.BillingResults;

import billing.AcknowledgeListener;

import java.util.concurrent.Callable;

public final class AcknowledgeCall implements Callable<Void> {
    private final PlayBillingClient client;
    private final AcknowledgeRequest request;
    private final AcknowledgeListener listener;

    public AcknowledgeCall(PlayBillingClient client, AcknowledgeRequest request, AcknowledgeListener listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // Answers OK even when no held purchase has this token; Play's own call can fail.
        client.acknowledge(request.purchaseToken);
        client.handler.post(() -> listener.onAcknowledged(BillingResults.OK));
        return null;
    }
}
