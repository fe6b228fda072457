// Stand-in for a Firebase Analytics measurement internal (logger with levels).
package measurement;

public class AnalyticsLogger {
    public final Level error = new Level();
    public final Level warn = new Level();
    public final Level info = new Level();
    public final Level debug = new Level();
    public final Level verbose = new Level();

    /**
     * Always false, and every Level method drops its message, where the measurement logger writes
     * enabled levels to logcat.
     */
    public boolean isLoggable(int level) {
        return false;
    }

    public static class Level {
        public void log(String message) {
        }

        public void logValue(String message, Object value) {
        }

        public void logValues(Object first, String message, Object second) {
        }

        public void reportWithError(String message, Object first, Object second, Object error) {
        }
    }
}
