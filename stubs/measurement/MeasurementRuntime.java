// Stand-in for a Firebase Analytics measurement internal (the measurement runtime, its parts and its checks).
package measurement;

public abstract class MeasurementRuntime {
    public String appId;
    public AnalyticsService scheduler;
    public EventLogger eventLogger;
    public AnalyticsSettings settings;
    public AnalyticsLogger logger;

    public static void checkInitialized(Object component) {
    }

    public abstract ServiceClient getServiceClient();

    public abstract boolean isEnabled();
}
