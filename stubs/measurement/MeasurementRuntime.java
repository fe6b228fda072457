// Stand-in for a Firebase Analytics measurement internal (runtime).
package measurement;

public abstract class MeasurementRuntime {
    public abstract ServiceClient getServiceClient();
}
