// Stand-in for kotlin.time.Duration under its renamed name (Java can't construct the real one).
package time;

public final class TimeSpan {
    // The raw value that DurationKt.toDuration returns.
    public final long rawValue;

    public TimeSpan(long rawValue) {
        this.rawValue = rawValue;
    }
}
