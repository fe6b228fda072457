package app.work;

import alarm.DelayMetHandler;

import worker.Logger;

public final class WorkTimeoutRunnable implements Runnable {
    public final WorkTimer timers;
    public final String workSpecId;

    public WorkTimeoutRunnable(WorkTimer workTimer, String workSpecId) {
        this.timers = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // Whichever run still finds its id in timeouts fires the listener, and it removes both
        // entries under the timer lock. Once stopTimer has removed the id, a late run only logs.
        synchronized (this.timers.lock) {
            if (((WorkTimeoutRunnable) this.timers.timeouts.remove(this.workSpecId)) != null) {
                TimeoutListener timeoutListener = (TimeoutListener) this.timers.listeners.remove(this.workSpecId);
                if (timeoutListener != null) {
                    DelayMetHandler handler = (DelayMetHandler) timeoutListener;
                    Logger.get().debug(DelayMetHandler.TAG, String.format("Exceeded time limits on execution for %s", new Object[]{this.workSpecId}), new Throwable[0]);
                    handler.stopWork();
                }
            } else {
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", new Object[]{this.workSpecId}));
            }
        }
    }
}
