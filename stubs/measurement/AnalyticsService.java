// Stand-in for a Firebase Analytics measurement internal (worker-thread scheduler).
package measurement;

public interface AnalyticsService {
    void checkOnWorkerThread();
}
