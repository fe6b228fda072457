// Stand-in for a Google Analytics for Firebase (gms measurement) internal (install referrer reporter).
package n8;

import measurement.MeasurementRuntime;

public class ReferrerReporter {
    public MeasurementRuntime runtime;
}
