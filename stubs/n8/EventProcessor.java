// Stand-in for a Google Analytics for Firebase (gms measurement) internal (event processor).
package n8;

import measurement.AnalyticsLogger;
import measurement.AppMetadata;

/**
 * Every method is a no-op, where the measurement service stores or processes what it is given.
 */
public class EventProcessor {
    public ConfigStore configStore;
    public EventConverter converter;

    public static void checkRegistered(Object component) {
    }

    public AnalyticsLogger zzj() {
        return new AnalyticsLogger();
    }

    public void ensureInitialized() {
    }

    public void processEvent(EventParcel event, AppMetadata metadata) {
    }

    public void processAppEvent(EventParcel event, String packageName) {
    }

    public void storeConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
    }

    public void deleteConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
    }

    public void storeUserProperty(UserProperty property, AppMetadata metadata) {
    }

    public void deleteUserProperty(String name, AppMetadata metadata) {
    }
}
