// Stand-in for a gRPC internal (outlier detection call counter).
package v9;

import java.util.concurrent.atomic.AtomicLong;

public class CallCounter {
    public final AtomicLong failures = new AtomicLong();

    /**
     * Empty here; gRPC's call counter sets its success and failure counts to zero.
     */
    public void reset() {
    }
}
