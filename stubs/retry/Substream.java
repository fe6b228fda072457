// Stand-in for a gRPC internal (one attempt of a retried call).
package retry;

import status.CallStatus;

public class Substream {
    public Stream stream;

    public interface Stream {
        void cancel(CallStatus status);
    }
}
