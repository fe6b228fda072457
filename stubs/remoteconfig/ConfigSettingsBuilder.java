// Stand-in for Firebase Remote Config's settings builder.
package remoteconfig;

public final class ConfigSettingsBuilder {

    public long minimumFetchInterval;

    public ConfigSettingsBuilder setMinimumFetchInterval(long seconds) {
        this.minimumFetchInterval = seconds;
        return this;
    }
}
