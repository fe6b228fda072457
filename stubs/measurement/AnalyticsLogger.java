// Stand-in for a Firebase Analytics measurement internal (logger with levels).
package measurement;

public abstract class AnalyticsLogger {
    public Level debug;
    public ErrorLevel error;

    public interface Level {
        void log(String message);

        void log(String message, Object value);
    }

    public interface ErrorLevel {
        void report(String message, String origin, String name);

        void reportWithError(String message, String origin, String name, Throwable error);
    }
}
