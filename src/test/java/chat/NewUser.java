/*
 * Shared setup and polling helpers for the chat tests. start clears DatabaseClient's cached
 * instance by reflection, starts BackendStandIn, runs WelcomeActivity, and waits until
 * CreditManager holds a non-empty user JSON. waitUntil and settle pump the main looper between
 * short sleeps so callbacks posted from worker threads get delivered, and offMain blocks on a
 * worker-thread call.
 */
package chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appsupport.CreditManager;
import backend.BackendStandIn;

import com.lib.main.google.activity.WelcomeActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A new user's first start (the splash stores the user and the config) with the stand-in backend running. */
final class NewUser {

    /**
     * Must run before any screen opens. Setting mInstance to null makes the next getInstance build
     * a client for the current test's application; it throws NoSuchFieldException if the field is
     * renamed. The backend is started before the splash so it is already listening when the splash
     * runs.
     */
    static void start() throws Exception {
        // The database client is a process-wide singleton: each test gets the database of its own app.
        java.lang.reflect.Field instance = com.database.DatabaseClient.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        BackendStandIn.start();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        CreditManager prefs = new CreditManager(RuntimeEnvironment.getApplication());
        waitUntil(() -> prefs.getUserDetails() != null && !prefs.getUserDetails().isEmpty());
    }

    /** Runs the main looper until the condition holds (requests and database tasks run on other threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 passes of idle plus a 20 ms sleep, so about 10 seconds of wall time. The
        // condition is checked once more after the loop, so success on the last pass still counts.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Lets pending database tasks finish. */
    static void settle() throws InterruptedException {
        // A fixed 25 passes, about half a second, with no condition; used where there is nothing
        // specific to wait for.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Database reads are not allowed on the main thread. */
    static <T> T offMain(Callable<T> read) {
        try {
            // Every call creates a new single-thread executor and blocks in get(). A query that
            // throws surfaces as an ExecutionException, which is rethrown as an AssertionError so
            // the test fails at this point.
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
