// Stand-in for a Firebase Crashlytics internal (settings JSON parser).
package settingsio;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    settings.Settings parseSettings(JSONObject object) throws JSONException;
}
