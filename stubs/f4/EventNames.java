// Stand-in for a Google Analytics for Firebase (gms measurement) internal (internal/public event name tables).
package f4;

public final class EventNames {
    public static final String[] INTERNAL_NAMES = {};
    public static final String[] PUBLIC_NAMES = {};
}
