/*
 * Test helpers that bring a fresh MainActivity to its dashboard and drive it under Robolectric.
 * open runs the welcome screen until CreditManager holds a user, then builds MainActivity. idle
 * and waitFor drain the main looper with short sleeps so that work posted from other threads can
 * land. tap forces a RecyclerView layout so a row's holder exists before it is clicked.
 */
package home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import appsupport.CreditManager;

import com.app.ai.book.summary.R;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A new user's dashboard: the splash stores the user, then the dashboard opens as the paywall's close does. */
final class Dashboard {

    static MainActivity open() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        CreditManager prefs = new CreditManager(RuntimeEnvironment.getApplication());
        // Polls at most 500 idle rounds, each at least 200 ms of sleep; if no user appears, the
        // loop ends quietly and MainActivity is built anyway.
        for (int i = 0; i < 500 && prefs.getUserJson() == null; i++) idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Runs the main looper while database tasks finish on their threads. */
    static void idle() throws InterruptedException {
        // Ten drains with 20 ms sleeps between them, so one call waits at least 200 ms for tasks
        // on other threads to post back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Idles until the condition holds (database tasks and sync answers arrive from other threads). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 idle calls, about 20 s of sleep; the check after the loop also catches a
        // condition that became true only on the last round.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fmContainer);
    }

    /** Clicks the row's view that carries the click (the holder's own pick). */
    static void tap(RecyclerView list, int position, int clickId) throws InterruptedException {
        // Scrolling alone does not lay out rows, so a fixed 1000 by 4000 measure and layout binds
        // the holder; a position outside that area leaves holder null and the click throws.
        list.scrollToPosition(position);
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(4000, exactly));
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (clickId == 0 ? holder.itemView : holder.itemView.findViewById(clickId)).performClick();
        idle();
    }

    static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }
}
