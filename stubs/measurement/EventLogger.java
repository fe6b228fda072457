// Stand-in for a Firebase Analytics measurement internal (event logger).
package measurement;

import android.os.Bundle;

public abstract class EventLogger {
    public ReferrerTracker referrerTracker;

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract void logEvent(String origin, String name, Bundle params, long timestamp);

    public abstract void setUserProperty(String origin, String name, Object value, long timestamp);
}
