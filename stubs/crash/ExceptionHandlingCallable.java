// Stand-in for a Firebase Crashlytics internal (writes the report of an uncaught exception).
package crash;

import java.util.concurrent.Callable;

public class ExceptionHandlingCallable implements Callable {
    public ExceptionHandlingCallable(CrashController controller, long timeMillis, Throwable ex, Thread thread,
            settings.SettingsProvider provider) {
    }

    @Override
    public Object call() {
        return null;
    }
}
