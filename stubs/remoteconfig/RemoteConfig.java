// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): no server here, so a fetch succeeds at once and values come from the defaults the app sets.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import remotesettings.ConfigSettings;

public final class RemoteConfig {

    private static RemoteConfig instance;
    public final Executor executor = Runnable::run;
    public ConfigSettings settings;
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public void setDefaults(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    public Task<Void> getFetchTask() {
        return Tasks.forResult(null);
    }

    /**
     * Always true here; FirebaseRemoteConfig's task gives false when the fetched values were
     * already active.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    /** Never null: an unknown key gives "". */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }
}
