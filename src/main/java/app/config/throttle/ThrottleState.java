/*
 * Shared throttle data for one limiter, read by ThrottleLimiter and updated by
 * UtilityConfigManager.
 */
package app.config.throttle;

public final class ThrottleState {
    public final StoryFragment source;
    public boolean ready;
    public long initialConfigTime;
    public long lastUpdateConfigTime;
    public long minIntervalSeconds;

    public ThrottleState(final UtilityServiceConfiguration config, StoryFragment source, String name) {
        this.source = source;
        this.ready = false;

        // With no config, both times start at 0.
        this.initialConfigTime = config == null ? 0 : config.initialConfigTime;
        this.lastUpdateConfigTime = config == null ? 0 : config.lastUpdateConfigTime;
        // At Long.MAX_VALUE the interval check in tryRun cannot pass for ordinary config times
        // until this is lowered.
        this.minIntervalSeconds = Long.MAX_VALUE;
    }
}
