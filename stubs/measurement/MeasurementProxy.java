// Stand-in for a Firebase Analytics measurement internal (proxy holding the runtime).
package measurement;

public class MeasurementProxy {
    public Object runtime;
}
