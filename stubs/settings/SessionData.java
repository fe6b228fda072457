// Stand-in for a Firebase Crashlytics internal (session limits of the settings).
package settings;

public class SessionData {
    /**
     * Arguments are dropped here; Crashlytics keeps them as fields.
     */
    public SessionData(int maxCustomExceptionEvents, int maxCompleteSessions) {
    }
}
