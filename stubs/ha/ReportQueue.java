// Stand-in for a Firebase Crashlytics internal (ReportQueue).
package ha;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

import aa.CrashReport;

public class ReportQueue {
    public final Counters counters = new Counters();
    public double ratePerMinute;
    public double base;

    /**
     * Does nothing and never completes the task, where Crashlytics sends the report and then
     * completes it.
     */
    public void sendReport(CrashReport report, TaskCompletionSource completion) {
    }

    public double queueFullness() {
        return 0;
    }

    public static class Counters {
        public final AtomicInteger queued = new AtomicInteger();
    }
}
