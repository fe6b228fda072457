// Stand-in for a Firebase Analytics measurement internal (callback marker).
package measurement;

public interface MeasurementCallback {
}
