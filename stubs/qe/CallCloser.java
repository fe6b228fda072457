// Stand-in for a gRPC internal (client call close task).
package qe;

import oe.CloseStatus;
import oe.Metadata;

public class CallCloser {
    public Listener listener;

    public interface Listener {
        void onClose(CloseStatus status, Metadata trailers);
    }
}
