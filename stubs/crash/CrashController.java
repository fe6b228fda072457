// Stand-in for a Firebase Crashlytics internal (crash controller and its workers).
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public abstract class CrashController {
    public Workers workers;
    public ReportingCoordinator reportingCoordinator;
    public TaskCompletionSource unsentReportsHandled;

    public static void initialize(CrashController controller) {
    }

    public static class Workers {
        public Worker commonWorker;
    }

    public interface Worker {
        Task submit(Callable callable);
    }

    public interface ReportingCoordinator {
        void sendReports(Object sessionId, Worker worker);
    }
}
