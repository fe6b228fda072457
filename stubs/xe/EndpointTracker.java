// Stand-in for a gRPC internal (outlier detection endpoint tracker).
package xe;

import v9.CallCounter;

public class EndpointTracker {
    public AdConfig config;
    public CallCounter activeCounter;
    public CallCounter inactiveCounter;
    public int ejectionMultiplier;
    public long ejectionTimeNanos;

    /**
     * Fixed at 0; gRPC sums the inactive counter's successes and failures.
     */
    public long requestVolume() {
        return 0;
    }

    public double successRate() {
        return 0;
    }

    public boolean isEjected() {
        return false;
    }

    public void eject(long nanos) {
    }

    public void uneject() {
    }
}
