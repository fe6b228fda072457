// Stand-in for a Firebase Analytics measurement internal (stored session values).
package measurement;

public abstract class SessionPreferences {
    public Flag startNewSession;
    public AnalyticsSettings.Number lastActivityTime;
    public AnalyticsSettings.Number sessionId;
    public AnalyticsSettings.Text referrer;

    public abstract boolean isSessionTimedOut(long now);

    public interface Flag {
        boolean get();

        void set(boolean value);
    }
}
