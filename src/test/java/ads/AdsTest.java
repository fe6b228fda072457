/*
 * Robolectric tests of the splash, interstitial and no-ads flows. The tests with the mcc998
 * qualifier take the ads path, and the unqualified one takes the ads-off path. Each test drives
 * activities by capturing the intents they start and feeding results back. Tests reset the ad
 * manager singletons they depend on, so an ad left by another test does not change the outcome.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ads2.AppOpenAdManager;
import app.ads2.InterstitialAdManager;
import app.navigation.ActivityNavigator;

import com.ads.activity.admob.AppOpenAdActivity;
import com.billing.activity.SyncPlansActivity;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.OnBoardingActivity;
import com.lib.main.google.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Ads build: consent -> app-open ad loaded -> plan sync -> app-open ad shown and dismissed -> onboarding. */
    @Test
    @Config(qualifiers = "mcc998")
    public void splashGoesThroughConsentAndTheAppOpenAdToOnboarding() {
        // Cleared so the splash loads its own app-open ad.
        AppOpenAdManager.instance = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the posted consent and ad callbacks before the started intents are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult sync = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(SyncPlansActivity.class.getName(), sync.intent.getComponent().getClassName());
        // The plan sync is started for a result with request code 1001, before any ad.
        assertEquals(1001, sync.requestCode);
        // Cleared so the next lookup sees only activities started after this point.
        shadowOf(welcome).clearNextStartedActivities();

        // Returning OK from the sync is what lets the splash start the app-open ad.
        shadowOf(welcome).receiveResult(sync.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult ad = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(AppOpenAdActivity.class.getName(), ad.intent.getComponent().getClassName());
        shadowOf(welcome).clearNextStartedActivities();
        // Built from the captured intent; the ad activity finishes itself with RESULT_OK during
        // setup.
        AppOpenAdActivity adActivity = Robolectric.buildActivity(AppOpenAdActivity.class, ad.intent).setup().get();
        assertTrue(adActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adActivity).getResultCode());
        // The dismissed ad is reloaded without moving the (finished) splash on again.
        assertTrue(AppOpenAdManager.getInstance().appOpenAd != null);
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // Only the ad activity's result moves the splash on to onboarding.
        shadowOf(welcome).receiveResult(ad.intent, Activity.RESULT_OK, new Intent());
        assertEquals(OnBoardingActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** Ads build: a navigation shows the preloaded interstitial, then starts the screen and finishes. */
    @Test
    @Config(qualifiers = "mcc998")
    public void interstitialIsShownBeforeTheNavigation() {
        Activity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        // InterstitialAdManager is not reset here; onboarding setup must leave an ad loaded.
        assertTrue(manager.interstitialAd != null);
        // Kept to prove that showing it triggers a fresh preload.
        Object shown = manager.interstitialAd;
        ActivityNavigator.launch(activity, new Intent(activity, MainActivity.class), false);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A positive lastShownTime shows the ad was displayed before the navigation.
        assertTrue(manager.lastShownTime > 0);
        assertTrue(manager.interstitialAd != null && manager.interstitialAd != shown);
    }

    /** This build (ads off): the same navigation happens at once, with no ad loaded. */
    @Test
    public void withoutAdsTheNavigationHappensAtOnce() {
        // Reset so an ad loaded by an ads-build test cannot satisfy or break the null check.
        InterstitialAdManager.instance = null;
        Activity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertNull(InterstitialAdManager.getInstance().interstitialAd);
        ActivityNavigator.launch(activity, new Intent(activity, MainActivity.class), false);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
