// Stand-in for a Firebase Crashlytics internal (settings JSON transform selector).
package app.session2;

import settings.FeatureFlags;
import settings.SessionData;
import settings.Settings;

public final class SettingsTransform {
    public final int kind;

    public SettingsTransform(int kind) {
        this.kind = kind;
    }

    /** The values parseSettings falls back to when a key is missing, expiring one hour from now. */
    public static Settings defaultSettings(crash.Clock clock) {
        return new Settings(clock.getCurrentTimeMillis() + 3600 * 1000L, new SessionData(8, 4),
                new FeatureFlags(true, false, false), 0, 3600, 10.0, 1.2, 60);
    }
}
