// Stand-in for a Firebase Sessions internal (settings cache).
package session.config;

import androidx.datastore.preferences.core.MutablePreferences;

public class ConfigStore {
    public static void updateFromPreferences(ConfigStore store, MutablePreferences preferences) {
    }

    public Object update(Object key, Object value, StoreContinuation continuation) {
        return null;
    }
}
