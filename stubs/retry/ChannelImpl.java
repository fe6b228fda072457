// Stand-in for a gRPC internal (managed channel).
package retry;

import registry.StreamRegistry;
import status.CallStatus;

public class ChannelImpl {
    public StreamRegistry streamRegistry;
    public Transport pendingTransport;

    public interface Transport {
        void shutdown(CallStatus status);
    }
}
