// Stand-in for a Firebase Analytics measurement internal (stored settings: referrer, session and consent values).
package measurement;

public abstract class AnalyticsSettings {
    public Text referrer;
    public Number referrerTime;
    public Text appInstanceId;
    public Flag startNewSession;
    public Number lastActivityTime;
    public Number sessionId;

    public abstract boolean isSessionTimedOut(long now);

    public abstract Consent consentSettings();

    public interface Text {
        String get();

        void set(String value);
    }

    public interface Number {
        long get();

        void set(long value);
    }

    public interface Flag {
        boolean get();

        void set(boolean value);
    }

    public interface Consent {
        boolean analyticsStorageGranted();
    }
}
