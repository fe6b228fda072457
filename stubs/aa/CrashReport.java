// Stand-in for a Firebase Crashlytics internal (report with session id).
package aa;

public class CrashReport {
    public String getSessionId() {
        return null;
    }
}
