// Stand-in for a Google Analytics for Firebase (gms measurement) internal (runtime holder).
package n8;

public class MeasurementRuntime {
    public Scheduler scheduler;
    public MeasurementLog log;

    public static void checkInitialized(Object component) {
    }
}
