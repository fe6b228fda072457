package app.work;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;

import worker.Logger;
import worker.ProgressUpdater;

/**
 * Only keeps the database and task executor. This class performs no updates itself.
 */
public final class WorkProgressUpdater implements ProgressUpdater {

    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
