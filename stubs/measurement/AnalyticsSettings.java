// Stand-in for a Firebase Analytics measurement internal (stored settings).
package measurement;

public abstract class AnalyticsSettings {
    public Text referrer;
    public Number referrerTime;

    public interface Text {
        String get();

        void set(String value);
    }

    public interface Number {
        long get();

        void set(long value);
    }
}
