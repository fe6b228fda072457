// Stand-in for a gRPC internal (one attempt of a retried call).
package retry;

import oe.Status;

public class Substream {
    public Stream stream;

    public interface Stream {
        void cancel(Status status);
    }
}
