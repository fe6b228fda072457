// Stand-in for a Google Mobile Ads SDK internal (logger).
package app.ads;

public final class AdLogger {
    public static void log(String message) {
    }

    public static void logError(String message, Throwable error) {
    }
}
