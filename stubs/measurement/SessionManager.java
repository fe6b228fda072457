// Stand-in for a Firebase Analytics measurement internal (session manager).
package measurement;

public abstract class SessionManager {
    public Object environment;

    public abstract void checkOnWorkerThread();

    public abstract void ensureInitialized();

    public abstract AnalyticsSettings getPreferences();

    public abstract Object zzb();

    public abstract AnalyticsLogger zzj();

    public abstract Timer getTimer();

    public abstract EventLogger getEventLogger();

    public interface Timer {
        void reset();
    }
}
