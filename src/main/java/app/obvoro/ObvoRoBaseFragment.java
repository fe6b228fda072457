/*
 * Base fragment that loads the stored user details and remote config on creation and offers
 * helpers for opening the paywall, the generator screen and the response screen, each logging an
 * analytics event first. The ad callbacks are implemented as empty handlers.
 */
package app.obvoro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.entity.UserDetail;
import com.facebook.ads.AdError;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;

import ads.AdCallback;
import billing.BillingManager;
import appsupport.Analytics;
import appsupport.CreditManager;
import app.startup.AppInitializer;
import app.util.AppUtils;

public class ObvoRoBaseFragment extends Fragment implements AdCallback
{
    public CreditManager prefs;
    public UserDetail userDetail;
    public SubDataResp subscription;

    @Override
    public final void onAdLoaded()
    {
    }

    @Override
    public final void onAdClicked()
    {
    }

    @Override
    public final void onAdDismissed()
    {
    }

    @Override
    public final void onAdError(AdError err)
    {
    }

    @Override
    public final void onAdClosed()
    {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        prefs = new CreditManager(getActivity());
        // The instance is not kept; only its constructor's effects matter here.
        new AppInitializer(getActivity());
        String jsonDetail = prefs.getUserDetails();
        userDetail = AppUtils.fromJson(UserDetail.class, jsonDetail);
        String sub = prefs.getRemoteConfigData();
        subscription = AppUtils.fromJson(SubDataResp.class, sub);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    public final void openPremiumRedirect()
    {
        // Uses a fixed event name, so each redirect through here is logged as a write-for-me
        // premium redirection.
        openPaywall("event_app_create_ai_write_for_me_premium_redirection");
    }

    public final void openPaywall(String event)
    {
        Analytics.logEvent("", "", 0L, event);
        // A resource flag decides whether buying is offered at all; when false the user only sees
        // a toast.
        boolean isPremiumAvailable = getResources().getBoolean(R.bool.premium_available);
        if (isPremiumAvailable) {
            Intent intent;
            // Plans already loaded in BillingManager go straight to PaywallActivity; with none
            // loaded, SyncPlansActivity is opened instead.
            if (BillingManager.getInstance().plans != null && BillingManager.getInstance().plans.size() > 0) {
                intent = new Intent(getActivity(), PaywallActivity.class);
            } else {
                intent = new Intent(getActivity(), SyncPlansActivity.class);
            }
            intent.putExtra("openDashboard", false);
            startActivity(intent);
        }
        else
        {
            Toast.makeText(getActivity(), "Your Free Count has Expired, Buy Premium in Next Available Version", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openGenerator(String title, String topic, int templateId)
    {
        Analytics.logEvent("", "", 0L, "");
        Intent intent = new Intent(getActivity(), AIGenActivity.class);
        // An empty topic adds no extra; a non-empty one is sent with newlines removed, e.g.
        // "Cover\nLetter" becomes "CoverLetter".
        if (topic.length() > 0)
        {
            intent.putExtra("topic", topic.replace("\n", ""));
        }
        // templateId is sent only when positive; title is always sent.
        if (templateId > 0)
        {
            intent.putExtra("templateId", templateId);
        }
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public final void openResponseScreen(int templateId, String msg, String subject)
    {
        // The whole message is logged inside the first value before the screen opens.
        Analytics.logEvent("message :- " + msg, "", 0L, "event_app_create_ai_write_for_me_pressed");
        Intent intent = new Intent(getActivity(), AIRespActivity.class);
        intent.putExtra("msg", msg);
        intent.putExtra("type", templateId);
        intent.putExtra("subject", subject);
        startActivity(intent);
        // Finishing the host activity removes it from the back stack, so going back from the
        // response does not return to the form.
        getActivity().finish();
    }
}
