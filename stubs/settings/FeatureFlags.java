// Stand-in for a Firebase Crashlytics internal (feature switches of the settings).
package settings;

public class FeatureFlags {
    /**
     * Arguments are dropped here; Crashlytics keeps them as fields.
     */
    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
    }
}
