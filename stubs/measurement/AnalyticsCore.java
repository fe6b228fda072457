// Stand-in for a Firebase Analytics measurement internal (the measurement core and its checks).
package measurement;

public abstract class AnalyticsCore {
    public AnalyticsService scheduler;
    public EventLogger eventLogger;
    public AnalyticsSettings settings;
    public AnalyticsLogger logger;

    public static void checkService(Object service) {
    }

    public static void checkSettings(Object settings) {
    }

    public static void checkComponent(Object component) {
    }
}
