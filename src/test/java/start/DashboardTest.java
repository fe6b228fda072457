/*
 * Checks MainActivity's dashboard once the welcome screen has stored a user: the v3 home in
 * fmContainer with a visible bottom bar, a drawer opened from the toolbar and closed by BACK, then
 * the rule for exiting on BACK. The toggle is found by its content description rather than an id,
 * and settleDrawer finishes the drawer's movement after each change.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.app.ai.book.summary.R;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.WelcomeActivity;

import java.time.Duration;
import java.util.ArrayList;

import home.HomeV3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appsupport.CreditManager;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** The dashboard shows the v3 home with the bottom bar; the toolbar toggle opens the drawer; BACK twice exits. */
    @Test
    public void dashboardOpensHomeDrawerAndExitsOnSecondBack() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Builds a new CreditManager each round and waits at most 500 × 20 ms, about 10 s of real
        // time; the sleep gives work on other threads time to store the user.
        for (int i = 0; i < 500 && new CreditManager(welcome).getUserJson() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fmContainer) instanceof HomeV3Fragment);
        assertEquals(View.VISIBLE, main.bottomNav.getVisibility());

        ArrayList<View> toggle = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches the toolbar's navigation button, whose
        // description is the open string while the drawer is closed.
        main.toolbar.findViewsWithText(toggle, main.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        settleDrawer(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Once the drawer is open, the navigation description switches to the close string,
        // confirming that the toolbar follows the drawer state.
        assertEquals(main.getString(R.string.navigation_drawer_close), main.toolbar.getNavigationContentDescription());
        // With the drawer open, BACK only closes it and leaves the activity running.
        main.onBackPressed();
        settleDrawer(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The first BACK on the home does not finish. After 2.1 s the next BACK still does not
        // finish, so that window is shorter than 2.1 s, and only a BACK directly after it
        // finishes.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Robolectric draws no frames, so the drawer's slide is finished by its own scroll step. */
    private static void settleDrawer(MainActivity main) {
        // The first idle runs queued open or close work; computeScroll then steps the slide, and
        // the final idle runs whatever that step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
