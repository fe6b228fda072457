// Stand-in for a Firebase Analytics measurement internal (measurement environment).
package measurement;

public abstract class MeasurementEnvironment {
    public String appId;
    public MeasurementLogger logger;

    public static void checkInitialized(Object component) {
    }

    public abstract boolean isEnabled();
}
