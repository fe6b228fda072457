/*
 * Follows the start sequence for a new user and for a returning user. Each step reads the intent
 * the current activity recorded with Robolectric and either builds the next activity from it or
 * answers it with receiveResult; the started activities themselves never run. launch waits until
 * the splash has stored the user, onboardingAfterSplash advances the 2 s splash wait and opens
 * onboarding, and assertPaywall checks the last step. Robolectric resets app state between test
 * methods, so the returning-user test must create its own earlier run.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.ai.book.summary.R;
import com.billing.activity.PaywallActivity;
import com.billing.activity.SyncPlansActivity;
import com.lib.main.google.activity.OnBoardingActivity;
import com.lib.main.google.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import appsupport.CreditManager;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** Launcher -> splash (user stored) -> 2 s -> onboarding pager -> Continue -> plan sync -> paywall. */
    @Test
    public void newUserGoesFromSplashThroughOnboardingToThePaywall() throws Exception {
        WelcomeActivity welcome = launch();
        // By the time the user is stored, the stored remote config data must already contain this
        // app key.
        assertTrue(new CreditManager(welcome).getRemoteConfigData().contains("app_ai_book_summary"));
        // idle() only runs tasks that are already due and does not move the clock, so the splash's
        // delayed step has not started anything yet.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        OnBoardingActivity onboarding = onboardingAfterSplash(welcome);
        assertEquals(3, onboarding.pager.getAdapter().getItemCount());
        // 2.6 s of looper time must move the pager off page 0 on its own, with no swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertNotEquals(0, onboarding.pager.getCurrentItem());

        onboarding.findViewById(R.id.rlContinue).performClick();
        ShadowActivity.IntentForResult sync = shadowOf(onboarding).getNextStartedActivityForResult();
        assertEquals(SyncPlansActivity.class.getName(), sync.intent.getComponent().getClassName());
        // receiveResult below looks up this request code from the intent, so the result arrives as
        // the answer to request 1005.
        assertEquals(1005, sync.requestCode);
        // An OK result with empty data is what moves onboarding on to the paywall.
        shadowOf(onboarding).receiveResult(sync.intent, Activity.RESULT_OK, new Intent());
        assertPaywall(onboarding);
    }

    /** Once onboarding has been shown, the next start skips it: plan sync, app-open ad, then the paywall. */
    @Test
    public void returningUserSkipsOnboarding() throws Exception {
        // The first run is taken only as far as onboarding; its OnBoardingActivity is unused, and
        // only what that run stored matters for the second launch.
        onboardingAfterSplash(launch());
        WelcomeActivity welcome = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each step is started for a result and read from the same welcome activity: sync first,
        // then the ad only after the sync result is delivered.
        ShadowActivity.IntentForResult sync = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(SyncPlansActivity.class.getName(), sync.intent.getComponent().getClassName());
        shadowOf(welcome).receiveResult(sync.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult ad = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(AppOpenAdActivity.class.getName(), ad.intent.getComponent().getClassName());
        shadowOf(welcome).receiveResult(ad.intent, Activity.RESULT_OK, new Intent());
        assertPaywall(welcome);
    }

    /** Starts the launcher activity as the launcher does and waits until the splash has stored the user. */
    private static WelcomeActivity launch() throws InterruptedException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Building with the launcher intent gives the activity the same getIntent() as a real
        // launch from the home screen.
        WelcomeActivity welcome = (WelcomeActivity) Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Waits at most 500 × 20 ms, about 10 s of real time, for work on other threads to store
        // the user; idle() alone does not advance the splash delay.
        for (int i = 0; i < 500 && new CreditManager(welcome).getUserJson() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return welcome;
    }

    private static OnBoardingActivity onboardingAfterSplash(WelcomeActivity welcome) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself once it has handed over to onboarding.
        assertTrue(welcome.isFinishing());
        // Built from the recorded intent, so onboarding receives any extras the splash put on it.
        return Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
    }

    private static void assertPaywall(Activity from) {
        Intent paywall = shadowOf(from).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), paywall.getComponent().getClassName());
        // The default false means a paywall started without openDashboard fails this check.
        assertTrue(paywall.getBooleanExtra("openDashboard", false));
        assertTrue(from.isFinishing());
    }
}
