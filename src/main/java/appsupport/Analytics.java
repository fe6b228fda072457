/*
 * Forwards a named event to the shared analytics holder, with size, value and reason converted to
 * string parameters.
 */
package appsupport;

import java.util.HashMap;

import app.analytics.AnalyticsHolder;

public final class Analytics {
    public static void logEvent(String value, String reason, long size, String eventName) {
        // An empty event name logs nothing.
        if (eventName.length() > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("size", (new StringBuilder()).append("").append(size).toString());
            // A null value or reason is appended as the text "null".
            params.put("value", (new StringBuilder()).append("").append(value).toString());
            params.put("reason", (new StringBuilder()).append("").append(reason).toString());
            AnalyticsHolder.getInstance().logEvent(eventName, params);
        }
    }
}
