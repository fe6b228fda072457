/*
 * Keeps every limiter it creates so that config updates can reach all of them, and holds the
 * newest config.
 */
package app.config.throttle;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.ArrayList;

public final class ThrottleRegistry {
    public final ArrayList<ThrottleLimiter> limiters = new ArrayList<>();
    public UtilityServiceConfiguration config;

    /**
     * Synchronized on the registry, the same lock UtilityConfigManager takes, so adding a limiter
     * never overlaps the copy made during an update.
     */
    public final synchronized ThrottleLimiter createLimiter(final ICommonExecutor executor,
                                               final DebounceTask task,
                                               final ThrottleState throttleState) {
        ThrottleLimiter limiter = new ThrottleLimiter(executor, task, throttleState);
        limiters.add(limiter);
        return limiter;
    }
}
