// Stand-in for a gRPC internal (stream close task).
package qe;

import oe.Metadata;
import oe.Status;

public class StreamCloser {
    public Listener listener;

    public interface Listener {
        void closed(Status status, Metadata trailers);
    }
}
