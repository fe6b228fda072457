/*
 * Process-wide singleton wrapping one FirebaseAnalytics instance. initialize sets that instance
 * once, and logEvent forwards events with every parameter turned into a string.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The app's one analytics instance; every screen logs its events through it.
 */
public final class AnalyticsHolder {

    private static AnalyticsHolder instance;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Synchronized so that concurrent first calls still create only one holder.
     */
    public static synchronized AnalyticsHolder getInstance() {
        if (instance == null) {
            instance = new AnalyticsHolder();
        }
        return instance;
    }

    /** Sets the analytics instance if MyAPP has not set it yet. */
    public static void initialize(Context context) {
        AnalyticsHolder holder = getInstance();
        // An instance already present is kept, so repeated initialize calls change nothing.
        if (holder.firebaseAnalytics == null) {
            holder.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /** Logs the event with each parameter as text; params may be null. */
    public void logEvent(String eventName, Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Each value becomes text through String.valueOf, so the Integer 3 is logged as
                // "3" and a null value as "null".
                bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Events logged before any instance is set are dropped without error.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }
}
