// Stand-in for a WorkManager internal whose members are package-private in the served work-runtime (WorkerWrapper).
package u2;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerWrapper {
    public static final String TAG = "WorkerWrapper";
    public WorkSpec workSpec;
    public ListenableWorker worker;
    public ListenableFuture<ListenableWorker.Result> innerFuture;
    public ListenableWorker.Result result;

    public void onWorkFinished() {
    }
}
