// Stand-in for a Firebase Analytics measurement internal (logger level check).
package measurement;

public interface MeasurementLogger {
    boolean isLoggable(int level);
}
