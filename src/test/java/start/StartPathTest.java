package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        CreditManager prefs = new CreditManager(welcome);
        for (int i = 0; i < 500 && prefs.getUserJson() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(prefs.getRemoteConfigData().contains("app_ai_book_summary"));
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        assertEquals(3, onboarding.pager.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertNotEquals(0, onboarding.pager.getCurrentItem());

        onboarding.findViewById(R.id.rlContinue).performClick();
        ShadowActivity.IntentForResult sync = shadowOf(onboarding).getNextStartedActivityForResult();
        assertEquals(SyncPlansActivity.class.getName(), sync.intent.getComponent().getClassName());
        assertEquals(1005, sync.requestCode);
        shadowOf(onboarding).receiveResult(sync.intent, Activity.RESULT_OK, new Intent());
        Intent paywall = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), paywall.getComponent().getClassName());
        assertTrue(paywall.getBooleanExtra("openDashboard", false));
        assertTrue(onboarding.isFinishing());
    }
}
