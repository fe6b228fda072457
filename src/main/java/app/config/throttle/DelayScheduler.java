package app.config.throttle;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.concurrent.TimeUnit;

import jobs.WaitRunnable;

public final class DelayScheduler {
    /**
     * Ten seconds in milliseconds
     */
    public static final long MAX_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    public long lastRunMillis;
    public final UnixTimeSource timeSource = new UnixTimeSource();

    /**
     * Any remaining delay is waited out on the given executor, and the callback is wrapped before
     * it runs.
     */
    public final void schedule(final long delayMillis,
                  final ICommonExecutor executor,
                  final WaitCallback callback) {
        // Only the part of the delay that has not yet passed since the last run is waited out
        final long t = Math.max(delayMillis - (System.currentTimeMillis() - lastRunMillis), 0);

        executor.executeDelayed(new WaitRunnable(24, this, callback), t);
    }
}
