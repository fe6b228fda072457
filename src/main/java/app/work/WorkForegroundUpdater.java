package app.work;

import androidx.work.impl.WorkDatabase;

import dao.WorkSpecDao;

import executor.TaskExecutor;

import foreground.ForegroundProcessor;

import worker.ForegroundUpdater;
import worker.Logger;

/**
 * Holds what kind 0 of WorkRunnable reads: the processor that starts foreground work and the DAO
 * used to check the work spec state.
 */
public final class WorkForegroundUpdater implements ForegroundUpdater {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final ForegroundProcessor processor;
    public final WorkSpecDao workSpecDao;
    public final TaskExecutor taskExecutor;

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor processor, TaskExecutor taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.h();
    }
}
