// Stand-in for a Google Analytics for Firebase (gms measurement) internal (log level writer).
package n8;

public class LogWriter {
    public void log(String message) {
    }

    public void logValue(String message, Object value) {
    }

    public void logValues(Object first, String message, Object second) {
    }
}
