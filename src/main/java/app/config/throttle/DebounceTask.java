/*
 * Wraps an action in a DebounceCallback tied to the shared DelayScheduler; scheduled picks how
 * ThrottleLimiter runs it.
 */
package app.config.throttle;

import callbacks.DebounceCallback;

public final class DebounceTask {
    public final DelayScheduler scheduler;
    public final DebounceCallback task;
    public boolean scheduled;

    public DebounceTask(final Runnable action) {
        scheduler = UtilityConfigManager.instance.delayScheduler;
        task = new DebounceCallback(12, this, action);
        scheduled = false;
    }
}
