/*
 * Activity holding the app's shared navigation and sharing helpers. Routing methods reload the
 * user from CreditManager JSON and pick the next screen from premium status, the onboarding flag
 * and boolean resources. Some screens are started for a result with a request code, and
 * onActivityResult maps each successful code to the next step, chaining 1001 to 1007 to onboarding
 * and 1002 to 1003 to the paywall. openOnboarding, openPaywall and openDashboard each finish this
 * activity. The ad and database-task callbacks are empty, and the other helpers copy, share or
 * email generated text, show fragments and report error responses.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.assistant.asyncTask.ChatHistoryAsyncTask;
import com.database.asyncTask.HistoryAsyncTask;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.facebook.ads.AdError;
import com.firebaseDB.FirebaseDBHelper;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.ONBActivity;
import com.lib.main.google.activity.OnBoardingActivity;
import com.lib.main.google.activity.WelcomeActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import ads.AdCallback;
import ads.FbAdsManager;
import app.navigation.ActivityNavigator;
import billing.BillingManager;
import appsupport.Analytics;
import appsupport.CreditManager;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import api.ErrorResponse;
import app.startup.AppInitializer;
import app.util.AppUtils;

import retrofit2.Response;

/**
 * 목적 : BookSummary 관련 methods
 */

public class BookSummaryActivity extends androidx.appcompat.app.AppCompatActivity implements AdCallback, UserAsyncTask.OnUserAsyncTaskCallback,
        PlanAsyncTask.OnPlanAsyncTaskCallback, HistoryAsyncTask.OnHistoryAsyncTaskCallback, ChatHistoryAsyncTask.OnChatHistoryCallback {


    /**
     * Replaced by routeFromWelcome and checkUserAndRoute with a CreditManager built on the
     * activity passed to them; FetchCompleteListener writes through its editor.
     */
    public CreditManager prefs;
    public Handler handler;
    /**
     * Set from stored user JSON by the routing methods; both treat a null result as nothing to
     * route.
     */
    public UserDetail userDetail;
    public UserAsyncTask userTask;
    public PlanAsyncTask planTask;
    public HistoryAsyncTask historyTask;
    public FirebaseDBHelper firebaseHelper;
    public int lastRequestCode;
    public long lastTimestamp;
    /**
     * Filled by FetchCompleteListener with the remote-config string under rc_cmn_key, which is
     * also written to prefs only when non-empty.
     */
    public String pendingText = "";
    public String pendingMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize prefs
        prefs = new CreditManager(this);
        SubDataResp subData1 = AppUtils.fromJson(SubDataResp.class, prefs.getSubDataJson());
        // Created in onCreate on the main thread, so anything posted to it runs on the main
        // looper.
        handler = new Handler();

        new AppInitializer(this);

        // Each task receives this activity twice, as it implements every task's callback
        // interface; since the callbacks below do nothing, task results cause no action here.
        userTask = new UserAsyncTask(this,this);
        planTask = new PlanAsyncTask(this,this);
        historyTask =  new HistoryAsyncTask(this,this);
        new ChatHistoryAsyncTask(this,this);

        firebaseHelper = FirebaseDBHelper.getInstance();

    }

    /**
     * Empty ad callbacks: when initAds falls back to FbAdsManager with this as callback, ad events
     * trigger no navigation.
     */
    @Override public final void onAdLoaded() {}
    @Override public final void onAdError(AdError adError) {}
    @Override public final void onAdClicked() {}

    @Override public final void onAdShown() {}
    @Override public final void onAdDismissed() {}

    /**
     * These three database-task callbacks are no-ops that subclasses may override, as they are not
     * final, while onChatHistoryCallback is final.
     */
    @Override
    public void onUserTaskCallback(long id, UserDetail user) {}
    @Override
    public void onPlanTaskCallback(long id, PlanDetail pln) {}
    @Override
    public void onHistoryTaskCallback(long id, List historyList) {}
    @Override
    public final void onChatHistoryCallback(long id, List chatHistoryList) {}

    /**
     * 목적 : WelcomeActivity에서 다음 화면으로 라우팅하기 위한 메서드
     */
    public final void routeFromWelcome(WelcomeActivity activity) {

        // Rebinds prefs to the welcome activity and reloads the user, so the decision uses the
        // data stored at this moment.
        prefs = new CreditManager(activity);
        userDetail = AppUtils.fromJson(UserDetail.class, prefs.getUserJson());

        // Onboarding finished (the flag defaults to false when absent): a null user stops here
        // with no navigation, a premium user goes through plan sync with 1004 (then dashboard),
        // anyone else with 1002 (then app-open ad, then paywall).
        if (prefs.prefs.getBoolean(prefs.onboardingDoneKey, false)) {

            if (userDetail == null)
                return;

            Analytics.logEvent("", "", 0L, "event_app_fetching_plans");

            if (userDetail.is_premium) {
                fetchPlansForResult(activity, 1004);
                return;
            }

            fetchPlansForResult(activity, 1002);
            return;
        }

        // Onboarding not finished: with ads enabled, plan sync runs under 1001, leading to an
        // app-open ad and then onboarding; otherwise onboarding opens at once.
        if (getResources().getBoolean(R.bool.enable_ads)) {
            fetchPlansForResult(activity, 1001);
            return;
        }

        openOnboarding();
    }

    /**
     * With Facebook ads enabled, ActivityNavigator.launch is tried first and any exception falls
     * back to loading an ad whose events reach the empty callbacks above; otherwise launchDirect
     * runs with a null argument and false.
     */
    public final void initAds(BookSummaryActivity activity) {
        if (getResources().getBoolean(R.bool.enable_fb_ads)) {
            try {
                ActivityNavigator.launch(activity);
            } catch (Exception e) {
                FbAdsManager adsManager = FbAdsManager.getInstance();
                adsManager.loadAd(activity, this);
                e.printStackTrace();
            }
        } else {
            ActivityNavigator.launchDirect(activity, null, false);
        }
    }

    /**
     * The Intent uses the given activity as context, but startActivityForResult is called on this
     * activity, so the result arrives in this class's onActivityResult under requestCode.
     */
    public final void fetchPlansForResult(WelcomeActivity activity, int requestCode) {
            Analytics.logEvent("", "", 0L, "event_app_fetching_plans");
            Intent i = new Intent(activity, SyncPlansActivity.class);
            startActivityForResult(i, requestCode);
    }

    /**
     * Routes after onboarding: a null user does nothing; a premium user opens the dashboard; when
     * premium is available, cached non-empty BillingManager plans open the paywall directly, else
     * plans are synced under 1005, which also ends at the paywall; otherwise the dashboard opens
     * with an empty message.
     */
    public final void checkUserAndRoute(BookSummaryActivity activity) {
        Analytics.logEvent("", "", 0L, "event_app_redirecting_onboarding");
            prefs = new CreditManager(activity);
            UserDetail tempUser = AppUtils.fromJson(UserDetail.class, prefs.getUserJson());
            this.userDetail = tempUser;
            if (this.userDetail != null) {
                if (this.userDetail.is_premium) {
                    this.openDashboard("Is User Premium :- true");
                } else if (this.getResources().getBoolean(R.bool.premium_available)) {
                    Analytics.logEvent("", "", 0L, "event_app_fetching_plans");
                    if (BillingManager.getInstance().plans != null && BillingManager.getInstance().plans.size() > 0) {
                        this.openPaywall(true);
                    } else {
                        Intent i = new Intent(activity, SyncPlansActivity.class);
                        this.startActivityForResult(i, 1005);
                    }

                } else {
                    this.openDashboard("");
                }
            }
    }

    /**
     * 목적 : OnboardingActivity를 오픈하기 위한 메서드
     */
    public final void openOnboarding() {
        Analytics.logEvent("", "", 0L, "event_app_redirecting_onboarding");
        // enable_ui_v3 selects OnBoardingActivity, otherwise ONBActivity; finish() then closes
        // this screen so Back does not return to it.
        Intent i = getResources().getBoolean(R.bool.enable_ui_v3) ? new Intent(this, OnBoardingActivity.class) : new Intent(this, ONBActivity.class);
        startActivity(i);
        finish();
    }
    /**
     * 목적 : PaywallActivity를 오픈하기 위한 메서드
     */
    public final void openPaywall(boolean openDashboard) {
        Intent intent = new Intent(this, PaywallActivity.class);
        // Passed as the boolean extra "openDashboard"; callers here pass true everywhere except
        // result code 1006, which passes false.
        intent.putExtra("openDashboard", openDashboard);
        startActivity(intent);
        finish();
    }

    /**
     * 목적 : MainActivity를 오픈하기 위한 메서드
     */
    public final void openDashboard(String message) {
        // The message is logged as the first analytics argument, e.g. checkUserAndRoute logs "Is
        // User Premium :- true" for premium users.
        Analytics.logEvent(message, "", 0L, "event_app_redirecting_dashboard");
        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TOP closes activities above an existing MainActivity in the task
        // instead of stacking another instance.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Analytics.logEvent("", "", 0L, "event_app_on_result_start");
        // Only RESULT_OK continues the chain; cancelled results and unknown codes fall through to
        // super without navigating.
        if (resultCode == RESULT_OK) {
            Analytics.logEvent("", "", 0L, "event_app_on_result_success");
            // 1001 and 1002 both show an app-open ad next, re-requested as 1007 and 1003 so its
            // result decides between onboarding and the paywall.
            if (requestCode == 1001) {
                startActivityForResult(new Intent(this, AppOpenAdActivity.class), 1007);
                return;
            } else if (requestCode == 1002) {
                startActivityForResult(new Intent(this, AppOpenAdActivity.class), 1003);
                return;
            } else if (requestCode == 1003) {
                this.openPaywall(true);
                return;
            } else if (requestCode == 1004) {
                this.openDashboard("");
                return;
            } else if (requestCode == 1005) {
                this.openPaywall(true);
                return;
            } else if (requestCode == 1006) {
                this.openPaywall(false);
                return;
            } else if (requestCode == 1007) {
                this.openOnboarding();
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 목적 : 플랜 유무에 따라 PaywallActivity 또는 FetchPlansActivity를 오픈하기 위한 메서드
     */
    public final void openPaywallOrPlans(MainActivity activity, String event) {
        // Logs the caller's event even when premium is unavailable, in which case nothing opens;
        // unlike openPaywall this does not finish, and no result is requested.
        Analytics.logEvent("", "", 0L, event);
        if (this.getResources().getBoolean(R.bool.premium_available)) {
            Intent i = null;
            // Non-empty cached plans go straight to the paywall; null or empty plans start a plan
            // sync first.
            if (BillingManager.getInstance().plans != null && BillingManager.getInstance().plans.size() > 0) {
                i = new Intent(activity, PaywallActivity.class);
            } else {
                i = new Intent(activity, SyncPlansActivity.class);
            }
            startActivity(i);
        }

    }


    /**
     * 목적 : AI 텍스트 카피에 필요한 메서드
     */
    public final void copyText(String text) {
        Analytics.logEvent("", "", 0L, "event_app_ai_result_copy_pressed");
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with the text under the label "Copied Text".
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Copied successfully, paste any where you want.", Toast.LENGTH_SHORT).show();
    }
    /**
     * 목적 : AI 텍스트 쉐어에 필요한 메서드
     */
    public final void shareText(String text) {
        Analytics.logEvent("", "", 0L, "event_app_ai_result_share_pressed");
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is titled with the app name, letting the user pick any app that accepts
        // plain text.
        startActivity(Intent.createChooser(sharingIntent, this.getResources().getString(R.string.app_name)));
    }
    /**
     * 목적 : AI 텍스트 이메일 쉐어에 필요한 메서드
     */
    public final void shareViaGmail(String text) {
        Analytics.logEvent("", "", 0L, "event_app_ai_result_gmail_pressed");
        // The first line becomes the subject and every occurrence of it plus a newline is stripped
        // from the body. Example: "Title\nBody" gives subject "Title" and body "Body"; text with
        // no newline gives the whole text as both subject and body.
        String subject = text.split("\n")[0];
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, text.replace(subject + "\n", ""));
        ResolveInfo gmailInfo = null;
        // Scans every handler; the last one whose package ends in ".gm" or whose class name
        // contains "gmail" wins. If none matches, the intent stays implicit and the system
        // resolves it.
        for (ResolveInfo res : this.getPackageManager().queryIntentActivities(emailIntent, 0)) {
            if (res.activityInfo.packageName.endsWith(".gm") || res.activityInfo.name.toLowerCase().contains("gmail")) {
                gmailInfo = res;
            }
        }

        if (gmailInfo != null) {
            ActivityInfo activityInfo = gmailInfo.activityInfo;
            emailIntent.setClassName(activityInfo.packageName, activityInfo.name);
        }

        startActivity(emailIntent);
    }

    public final void showErrorResponse(Response response) {
        try {
            // Reads the error body line by line, joining lines with no separator; a read failure
            // keeps whatever was read so far.
            StringBuilder responseStr = new StringBuilder();
            BufferedReader r = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
            String line;
            try {
                while ((line = r.readLine()) != null)
                    responseStr.append(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppUtils.fromJson(ErrorResponse.class, responseStr.toString());
            // The parsed error is not displayed; this always ends in the generic toast below.
            throw new NullPointerException();
        }catch (Exception e) {
            // Any exception, including a null error body, lands here and shows the same message.
            Toast.makeText(this, "Error, Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showFragment(Fragment fragment) {
        // A null fragment is ignored; otherwise it replaces the content of fmContainer and is
        // pushed on the back stack under its toString(), so Back restores the previous fragment.
        if (fragment != null) {
            FragmentManager manager = this.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fmContainer, fragment);
            transaction.addToBackStack(fragment.toString());
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }

    }

}
