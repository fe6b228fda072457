// Stand-in for Firebase Remote Config's settings.
package remotesettings;

import remoteconfig.ConfigSettingsBuilder;

/**
 * Unlike Firebase's real settings, this holds no fetch timeout.
 */
public final class ConfigSettings {

    public final long minimumFetchInterval;

    public ConfigSettings(ConfigSettingsBuilder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }
}
