/*
 * Decides whether a debounced task may run, based on a ThrottleState, and then runs it either
 * through the shared DelayScheduler or straight away on an executor.
 */
package app.config.throttle;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import callbacks.DebounceCallback;
import app.runner.DelayedRunnable;

import java.util.concurrent.TimeUnit;

public final class ThrottleLimiter {

    public final DebounceTask task;

    public final ThrottleState state;

    public final ICommonExecutor executor;

    public ThrottleLimiter(final ICommonExecutor executor,
                    final DebounceTask task,
                    final ThrottleState state) {
        this.task = task;
        this.state = state;
        this.executor = executor;
    }

    public final boolean tryRun(final int aiDelayedSeconds) {
        // The task runs if this limiter has run before or if the span between the two config times
        // has reached the minimum interval.
        if (state.ready ||
            state.lastUpdateConfigTime - state.initialConfigTime >= state.minIntervalSeconds) {
            // Seconds become milliseconds, so 5 becomes 5000.
            final long delayMilliseconds = TimeUnit.SECONDS.toMillis(aiDelayedSeconds);
            if (!task.scheduled) {
                final DebounceCallback action = task.task;
                // The scheduler waits only the part of the delay not yet used up, so with 5000 ms
                // asked and 2000 ms since its last run it waits 3000 ms.
                task.scheduler.schedule(delayMilliseconds, executor, action);
            } else {
                executor.execute(new DelayedRunnable(task, 29));
            }

            // Once ready, later calls skip the interval check and return true.
            state.ready = true;
            return true;
        }

        return false;
    }
}
