// Stand-in for a gRPC internal (outlier detection tracker map).
package xe;

import java.util.HashMap;
import java.util.Map;

public class TrackerMap {
    public final Map trackers = new HashMap();

    /**
     * Always 0 here; gRPC returns the share of trackers now ejected, as a percentage.
     */
    public double ejectionPercent() {
        return 0;
    }
}
