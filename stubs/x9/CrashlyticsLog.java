// Stand-in for a Firebase Crashlytics internal (Logger).
package x9;

public class CrashlyticsLog {
    public static final CrashlyticsLog INSTANCE = new CrashlyticsLog();

    public void verbose(String message, Throwable error) {
    }
}
