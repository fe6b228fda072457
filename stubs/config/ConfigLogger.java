// Stand-in for a Firebase internal (logger).
package config;

import android.util.Log;

public final class ConfigLogger {
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
