/*
 * Immutable holder for five optional session settings, any of which may be null. equals and
 * hashCode both cover all five fields with null-safe comparisons, so two instances with the same
 * values, nulls included, are equal and hash alike.
 */
package session.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    public final Boolean sessionEnabled;
    public final Integer restartTimeout;
    public final Double samplingRate;

    /**
     * Argument order differs from field order: the third argument is restartTimeout and the fourth
     * is cacheDuration.
     */
    public SessionConfigs(Boolean bool, Double d, Integer num, Integer num2, Long l) {
        this.sessionEnabled = bool;
        this.samplingRate = d;
        this.restartTimeout = num;
        this.cacheDuration = num2;
        this.cacheUpdatedTime = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        if (Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled)
                && Intrinsics.areEqual(this.samplingRate, sessionConfigs.samplingRate)
                && Intrinsics.areEqual(this.restartTimeout, sessionConfigs.restartTimeout)
                && Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration)) {
            return Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.sessionEnabled;
        int updatedTimeHash = 0;
        // Each field's hash, 0 for null, is added and the running sum is multiplied by 31 before
        // the next field. With sessionEnabled true (hash 1231) and the rest null, the result is
        // 1231 times 31 four times, which is 1136854351.
        int enabledHash = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.samplingRate;
        int samplingHash = (enabledHash + (d == null ? 0 : d.hashCode())) * 31;
        Integer timeout = this.restartTimeout;
        int timeoutHash = (samplingHash + (timeout == null ? 0 : timeout.hashCode())) * 31;
        Integer duration = this.cacheDuration;
        int durationHash = (timeoutHash + (duration == null ? 0 : duration.hashCode())) * 31;
        Long l = this.cacheUpdatedTime;
        if (l != null) {
            updatedTimeHash = l.hashCode();
        }
        return durationHash + updatedTimeHash;
    }

    @Override
    public final String toString() {
        // The text labels samplingRate as sessionSamplingRate and restartTimeout as
        // sessionRestartTimeout.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate="
                + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout
                + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime
                + ')';
    }
}
