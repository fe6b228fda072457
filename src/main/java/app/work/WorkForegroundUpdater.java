/*
 * Moves a running work item into a foreground service when the worker asks for it.
 * setForegroundAsync hands a kind 0 WorkRunnable carrying this updater, a new future, the work id,
 * the ForegroundInfo and the context to the background executor, and returns the future at once.
 * The runnable reads the work state from workSpecDao and calls the processor.
 */
package app.work;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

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
        this.workSpecDao = workDatabase.workSpecDao();
    }

    /** Moves the work to the foreground on the background thread (WorkRunnable kind 0). */
    @Override
    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo) {
        // The future is completed by the runnable: with null once the work is moved or when it is
        // already cancelled, and with the thrown error otherwise, for example when the work has
        // already finished.
        SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(new WorkRunnable(this, future, id, foregroundInfo, context, 0));
        return future;
    }
}
