/*
 * Holds one shared instance with a lazily built limiter registry and one DelayScheduler used by
 * every DebounceTask. Updating the config stores it in the registry and copies its two times into
 * each registered limiter's state.
 */
package app.config.throttle;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import providers.RegistryProvider;

public final class UtilityConfigManager {

    public static volatile UtilityConfigManager instance;

    public final Lazy<ThrottleRegistry> limiterRegistry = LazyKt.lazy(RegistryProvider.INSTANCE);

    public final DelayScheduler delayScheduler = new DelayScheduler();

    static {
        new ConfigBootstrap(null);
        // Created in the static block, so instance exists before any DebounceTask reads its
        // scheduler.
        instance = new UtilityConfigManager();
    }

    public final void updateConfig(final UtilityServiceConfiguration currentConfig) {
        final ArrayList<ThrottleLimiter> limiters;

        final ThrottleRegistry registry = limiterRegistry.getValue();
        // The list is copied under the lock and the states are changed outside it, so limiters
        // added meanwhile do not disturb the loop.
        synchronized (registry) {
            registry.config = currentConfig;
            limiters = new ArrayList<>(registry.limiters);
        }

        for (ThrottleLimiter limiter : limiters) {
            // currentConfig must not be null whenever at least one limiter is registered.
            limiter.state.initialConfigTime = currentConfig.initialConfigTime;
            limiter.state.lastUpdateConfigTime = currentConfig.lastUpdateConfigTime;
        }
    }
}
