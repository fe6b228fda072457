// Stand-in for a Google Mobile Ads SDK internal (owner of a latency tracker).
package ai;

public abstract class AiFragment {
    public LatencyTracker latencyTracker;

    public interface LatencyTracker {
        void zzd(int eventType, long latencyMillis);

        void zze(int eventType, long latencyMillis, String detail);
    }
}
