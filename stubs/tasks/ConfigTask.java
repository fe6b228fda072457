// Stand-in for Firebase Remote Config's internal setup task; kind 5 applies the settings.
package tasks;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import remotesettings.ConfigSettings;

public final class ConfigTask implements Callable<Void> {

    public final int kind;
    public final RemoteConfig config;
    public final ConfigSettings settings;

    public ConfigTask(int kind, RemoteConfig config, ConfigSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 5) {
            config.settings = settings;
        }
        return null;
    }
}
