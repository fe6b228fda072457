// Stand-in for a Google Analytics for Firebase (gms measurement) internal (remote config store).
package n8;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map interpreters = new HashMap();

    public boolean hasEesConfig(String packageName) {
        return false;
    }
}
