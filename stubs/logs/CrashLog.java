// Stand-in for a Firebase Crashlytics internal (logger).
package logs;

import android.util.Log;

/**
 * Logs every level, unlike the Crashlytics logger, which skips levels below its minimum.
 */
public final class CrashLog {
    public static final CrashLog DEFAULT = new CrashLog();

    public void verbose(String message, Throwable error) {
        Log.v("FirebaseCrashlytics", message, error);
    }

    public void debug(String message, Throwable error) {
        Log.d("FirebaseCrashlytics", message, error);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }

    public void error(String message, Throwable error) {
        Log.e("FirebaseCrashlytics", message, error);
    }
}
