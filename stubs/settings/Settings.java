// Stand-in for a Firebase Crashlytics internal (parsed settings).
package settings;

public class Settings {
    /**
     * Arguments are dropped here; Crashlytics' Settings keeps them as fields.
     */
    public Settings(long expiresAtMillis, SessionData sessionData, FeatureFlags featureFlags, int settingsVersion,
            int cacheDuration, double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
    }
}
