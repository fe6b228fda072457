// Stand-in for a gRPC internal (client call close task).
package qe;

import oe.Metadata;
import oe.Status;

public class CallCloser {
    public Listener listener;

    public interface Listener {
        void onClose(Status status, Metadata trailers);
    }
}
