// Stand-in for a Google Analytics for Firebase (gms measurement) internal (event parcel).
package n8;

import android.os.Bundle;

public class EventParcel {
    public final String name;
    public final Params params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, Params params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public static class Params {
        public Bundle bundle = new Bundle();

        public Bundle copyBundle() {
            return new Bundle(bundle);
        }
    }
}
