// Stand-in for a Google Analytics for Firebase (gms measurement) internal (log).
package n8;

public class MeasurementLog {
    public final LogWriter error = new LogWriter();
    public final LogWriter warn = new LogWriter();
    public final LogWriter info = new LogWriter();
    public final LogWriter debug = new LogWriter();
    public final LogWriter verbose = new LogWriter();
}
