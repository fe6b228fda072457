// Stand-in for a Firebase internal (tagged logger).
package logging;

import android.util.Log;

public class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
