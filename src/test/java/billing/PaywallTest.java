/*
 * Robolectric tests of the paywall screen and the plan sync. Each test starts from a fresh
 * BillingManager and a splash run. State is read through public activity fields, the billing
 * client's test purchases and the stored user JSON. Database work runs on other threads, so the
 * tests poll with waitUntil, running the main looper between checks, and read or write plans
 * through offMain.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import appsupport.CreditManager;

import app.util.AppUtils;

import com.billing.activity.PaywallActivity;
import com.billing.activity.SyncPlansActivity;
import com.billing.model.ProductData;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.database.service.PlanDetailService;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.WelcomeActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paywall and plan sync, for a new user whose first start (the splash) stored the user and the plan config. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @Before
    public void newUser() throws InterruptedException {
        // Reset so each test builds its own billing manager.
        BillingManager.instance = null;
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The splash stores the user off the main thread, so the test polls until the user is
        // readable.
        waitUntil(() -> user() != null);
    }

    @Test
    public void paywallListsTheStorePlansAndATapSelectsOne() {
        PaywallActivity paywall = openPaywall();
        assertEquals(paywall.getResources().getStringArray(com.app.ai.book.summary.R.array.sub_features_list).length,
                paywall.featuresRecycler.getAdapter().getItemCount());
        // Three store plans are listed, and weekly is selected first, so the button offers the
        // trial.
        assertEquals(3, paywall.plansRecycler.getAdapter().getItemCount());
        assertEquals("weekly_subscription", paywall.selectedProduct.productId);
        assertEquals("Start 3 days free trial", paywall.continueButton.getText().toString());

        // Tapping row 1 moves the selection to monthly and changes the button text.
        paywall.plansRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        ProductData monthly = paywall.plans.get(1);
        assertEquals("monthly_subscription", paywall.selectedProduct.productId);
        assertTrue(monthly.isPlanSelected);
        assertFalse(paywall.plans.get(0).isPlanSelected);
        assertEquals("Continue", paywall.continueButton.getText().toString());
    }

    @Test
    public void continueEndsUnpaid() throws InterruptedException {
        PaywallActivity paywall = openPaywall();
        paywall.continueButton.performClick();
        // Gives the purchase flow time to run; no purchase completes, so nothing changes.
        settle();
        assertTrue(BillingManager.getInstance().client.queryPurchases("subs").isEmpty());
        assertFalse(user().is_premium);
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void closeReturnsToTheDashboard() {
        PaywallActivity paywall = openPaywall();
        paywall.closeButton.performClick();
        // With the openDashboard extra set, close starts MainActivity before finishing.
        Intent next = shadowOf(paywall).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void planSyncReturnsOk() {
        Activity sync = Robolectric.buildActivity(SyncPlansActivity.class).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
        openPaywall();
        sync = Robolectric.buildActivity(SyncPlansActivity.class).setup().get();
        assertTrue(sync.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
    }

    @Test
    public void aTestPurchaseMakesTheUserPremiumWithThePlanCredits() throws Exception {
        PaywallActivity paywall = openPaywall();
        // A simulated weekly purchase: the plan row is marked purchased with 100 credits, and the
        // stored user turns premium later.
        BillingManager.getInstance().client.testPurchase("weekly_subscription");
        waitUntil(() -> paywall.plans.get(0).isPurchased);
        assertEquals(100, paywall.plans.get(0).creditCount);
        waitUntil(() -> user().is_premium);
    }

    @Test
    public void planSyncRaisesAHeldPlanToTheConfigCredits() throws Exception {
        PaywallActivity paywall = openPaywall();
        BillingManager.getInstance().client.testPurchase("weekly_subscription");
        waitUntil(() -> paywall.plans.get(0).isPurchased);
        PlanDetailService plans = new PlanDetailService(paywall);
        long userId = user().id;
        PlanDetail plan = offMain(() -> plans.fetchPlanById(userId, "weekly_subscription"));
        // A total of 60 with 10 left means 50 are used. Against the weekly plan's 100 credits, 100
        // - 50 = 50 is the expected balance after the sync.
        plan.total_credit = 60;
        plan.available_credit = 10;
        offMain(() -> plans.insertOrUpdatePlan(plan, true));

        // The sync activity finishes only after its work, so the test polls isFinishing.
        Activity sync = Robolectric.buildActivity(SyncPlansActivity.class).setup().get();
        waitUntil(sync::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
        assertEquals(50, offMain(() -> plans.fetchPlanById(userId, "weekly_subscription")).available_credit);
    }

    private static PaywallActivity openPaywall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaywallActivity.class).putExtra("openDashboard", true);
        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class, intent).setup().get();
        // Idles the main looper so the plan list is built before the paywall is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    private static UserDetail user() {
        // Parses the user JSON that CreditManager keeps with AppUtils.fromJson; it is null until
        // the splash has stored it.
        return AppUtils.fromJson(UserDetail.class, new CreditManager(RuntimeEnvironment.getApplication()).getUserDetails());
    }

    /** Database calls are not allowed on the main thread. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // Blocks the test until the call has run on a new single worker thread, then returns its
        // value or rethrows its failure wrapped.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs the main looper until the condition holds (database tasks run on other threads). */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 250 rounds of idling plus a 20 ms sleep, about five seconds, before
        // giving up.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            settle();
        }
        // Checked once more after the loop, so a late success still passes and a timeout fails
        // with that message.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
