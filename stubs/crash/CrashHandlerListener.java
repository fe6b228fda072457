// Stand-in for a Firebase Crashlytics internal (uncaught-exception listener).
package crash;

public interface CrashHandlerListener {
    void onUncaughtException(settings.SettingsProvider provider, Thread thread, Throwable ex);
}
