// Stand-in for a gRPC internal (OutlierDetectionLoadBalancer).
package xe;

import java.util.ArrayList;

public class WriteItemClickListener {
    public Object ticker;
    public long timestampNanos;
    public TrackerMap trackerMap;

    /**
     * Always empty here; gRPC keeps trackers whose request volume reaches the given minimum.
     */
    public static ArrayList trackersWithVolume(TrackerMap trackers, Integer volume) {
        return new ArrayList();
    }
}
