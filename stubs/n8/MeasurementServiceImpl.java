// Stand-in for a Google Analytics for Firebase (gms measurement) internal (measurement service).
package n8;

public class MeasurementServiceImpl {
    public EventProcessor processor;
}
