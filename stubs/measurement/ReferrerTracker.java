// Stand-in for a Firebase Analytics measurement internal (install referrer tracker).
package measurement;

public abstract class ReferrerTracker {
    public MeasurementRuntime core;

    public abstract boolean hasPendingReferrer();

    public abstract boolean isCacheExpired();
}
