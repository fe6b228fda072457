/*
 * Enforces a ten-minute time limit per work spec id on one scheduled thread. timeouts maps each id
 * to its pending WorkTimeoutRunnable and listeners maps it to the callback, with both maps changed
 * only under lock. startTimer replaces any earlier timer for the id, and stopTimer only drops the
 * map entries, so a task already scheduled still runs but finds itself unmapped and just logs.
 */
package app.work;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threading.TimerThreadFactory;

import androidx.work.Logger;
import androidx.work.impl.utils.WorkTimer.TimeLimitExceededListener;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final HashMap timeouts;
    public final HashMap listeners;
    public final Object lock;
    public final ScheduledExecutorService executor;

    public WorkTimer() {
        TimerThreadFactory threadFactory = new TimerThreadFactory(this);
        this.timeouts = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    /**
     * Call again with the same id to restart the limit; the earlier runnable becomes stale.
     */
    public final void startTimer(String workSpecId, TimeLimitExceededListener timeoutListener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, String.format("Starting timer for %s", new Object[]{workSpecId}));
            // The lock is reentrant, so clearing the old entries here is safe while it is held.
            stopTimer(workSpecId);
            WorkTimeoutRunnable workTimeoutRunnable = new WorkTimeoutRunnable(this, workSpecId);
            this.timeouts.put(workSpecId, workTimeoutRunnable);
            this.listeners.put(workSpecId, timeoutListener);
            // 600000 ms is 10 minutes; when it runs, the listener fires only if this runnable is
            // still the one mapped to the id.
            this.executor.schedule(workTimeoutRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            // An id with no timer does nothing, so stopping twice or before starting is harmless.
            if (this.timeouts.remove(workSpecId) != null) {
                Logger.get().debug(TAG, String.format("Stopping timer for %s", new Object[]{workSpecId}));
                this.listeners.remove(workSpecId);
            }
        }
    }
}
