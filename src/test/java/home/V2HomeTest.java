/*
 * Walks one v2 run end to end. WelcomeActivity is set up until it stores a user, and the first
 * activity it starts must be ONBActivity. A fresh MainActivity must then show a two-tab
 * HomeFragment whose child container switches between HomeFragment and HistoryFragment as tabs are
 * tapped, and a category tap must start AIGenActivity with a template id. The class runs under the
 * mcc999 resource qualifier, so resources in mcc999-qualified folders are chosen over the
 * defaults.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import appsupport.CreditManager;

import app.obvoro.HistoryFragment;
import app.obvoro.HomeFragment;

import com.app.ai.book.summary.R;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.ONBActivity;
import com.lib.main.google.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mcc999")
public class V2HomeTest {

    /** A v2 build onboards with the feature list and shows the v2 home: its tabs, history and categories. */
    @Test
    public void aV2BuildShowsTheV2Home() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        CreditManager prefs = new CreditManager(welcome);
        // Polls at most 500 rounds and stops as soon as CreditManager returns a stored user JSON.
        for (int i = 0; i < 500 && prefs.getUserJson() == null; i++) Dashboard.idle();
        // Advances two seconds of main-looper time so tasks posted with a delay, such as the
        // splash wait, run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity returns the oldest recorded start and removes it, so this checks
        // the first screen the splash opened.
        assertEquals(ONBActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // MainActivity is built on its own rather than from a recorded intent, so it gets no
        // extras from the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dashboard.idle();
        HomeFragment home = (HomeFragment) Dashboard.shown(main);
        // Exactly two tabs; index 1 is the history tab, as the checks after the tap show.
        assertEquals(2, home.tabs.size());
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.fmHomeContent) instanceof HomeFragment);
        Dashboard.tap((androidx.recyclerview.widget.RecyclerView) home.getView().findViewById(R.id.rvTabs), 1, 0);
        assertTrue(home.tabs.get(1).selected);
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.fmHomeContent) instanceof HistoryFragment);

        Dashboard.tap((androidx.recyclerview.widget.RecyclerView) home.getView().findViewById(R.id.rvTabs), 0, 0);
        // After returning to tab 0, the content fragment is read from the container again instead
        // of reusing an earlier reference.
        HomeFragment categories = (HomeFragment) home.getChildFragmentManager().findFragmentById(R.id.fmHomeContent);
        Dashboard.tap((androidx.recyclerview.widget.RecyclerView) categories.getView().findViewById(R.id.rvHomeCategories), 1, R.id.rlHomeCategory);
        Intent generator = Dashboard.next(main);
        assertEquals(AIGenActivity.class.getName(), generator.getComponent().getClassName());
        // The default 0 makes a missing templateId fail; row 1 of the categories must carry
        // template 2.
        assertEquals(2, generator.getIntExtra("templateId", 0));
    }
}
