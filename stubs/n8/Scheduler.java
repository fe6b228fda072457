// Stand-in for a Google Analytics for Firebase (gms measurement) internal (worker scheduler).
package n8;

public class Scheduler {
    public void checkOnWorkerThread() {
    }
}
