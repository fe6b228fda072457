package app.work;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.utils.WorkTimer.TimeLimitExceededListener;

public final class WorkTimeoutRunnable implements Runnable {
    public final WorkTimer timers;
    public final String workSpecId;

    public WorkTimeoutRunnable(WorkTimer workTimer, String workSpecId) {
        this.timers = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // Only the run still mapped to its id in timeouts fires the listener, and it removes both
        // entries under the timer lock. Once stopTimer has removed the id, a late run only logs.
        synchronized (this.timers.lock) {
            if (this.timers.timeouts.get(this.workSpecId) == this) {
                this.timers.timeouts.remove(this.workSpecId);
                TimeLimitExceededListener timeoutListener = (TimeLimitExceededListener) this.timers.listeners.remove(this.workSpecId);
                if (timeoutListener != null) {
                    DelayMetCommandHandler handler = (DelayMetCommandHandler) timeoutListener;
                    // Logs the exceeded limit and stops the work.
                    handler.onTimeLimitExceeded(this.workSpecId);
                }
            } else {
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", new Object[]{this.workSpecId}));
            }
        }
    }
}
