/*
 * Value type with two config times, compared and hashed by both fields so equal times make equal
 * objects.
 */
package app.config.throttle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityServiceConfiguration {
    public final long initialConfigTime;
    public final long lastUpdateConfigTime;

    public UtilityServiceConfiguration() {
        // Both times default to 0.
        this(0,0);
    }

    public UtilityServiceConfiguration(long initialConfigTime, long lastUpdateConfigTime) {
        this.initialConfigTime = initialConfigTime;
        this.lastUpdateConfigTime = lastUpdateConfigTime;
    }

    // Bits set in mask make the matching argument fall back to 0
    public UtilityServiceConfiguration(long initialConfigTime, long lastUpdateConfigTime, int mask, DefaultConstructorMarker marker) {
        // With a mask of 2, initialConfigTime is kept and lastUpdateConfigTime becomes 0; a mask
        // of 3 makes both 0.
        this((mask & 1) != 0 ? 0L : initialConfigTime, (mask & 2) != 0 ? 0L : lastUpdateConfigTime);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UtilityServiceConfiguration)) return false;

        UtilityServiceConfiguration that = (UtilityServiceConfiguration) o;

        return initialConfigTime == that.initialConfigTime && lastUpdateConfigTime == that.lastUpdateConfigTime;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR of its high and low 32 bits, then the two are
        // combined with the factor 31.
        int result = (int) (initialConfigTime ^ (initialConfigTime >>> 32));
        result = 31 * result + (int) (lastUpdateConfigTime ^ (lastUpdateConfigTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "UtilityServiceConfiguration(" +
               "initialConfigTime=" + initialConfigTime +
               ", lastUpdateConfigTime=" + lastUpdateConfigTime +
               ")";
    }
}
