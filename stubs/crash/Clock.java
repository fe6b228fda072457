// Stand-in for a Firebase Crashlytics internal (current-time source).
package crash;

public interface Clock {
    long getCurrentTimeMillis();
}
