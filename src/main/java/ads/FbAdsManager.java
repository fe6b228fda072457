/*
 * Shared instance that requests one Audience Network interstitial per loadAd call and shows it the
 * moment it loads, forwarding each listener event to an AdCallback. loadAd reports to the callback
 * passed to it, not to the one stored by init, so the two calls are independent of each other.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.app.ai.book.summary.R;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook Audience Network interstitials: loads one and shows it as soon as it is loaded, reporting
 * each step to the screen's AdCallback.
 */
public final class FbAdsManager {

    private static FbAdsManager instance;
    public Context context;
    public AdCallback callback;

    public static FbAdsManager getInstance() {
        if (instance == null) instance = new FbAdsManager();
        return instance;
    }

    public void init(Context context, AdCallback callback) {
        // Stores the application context rather than the caller's, so the static singleton does
        // not hold on to a screen.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void loadAd(Activity activity, final AdCallback callback) {
        // A new ad object is built on every call from the fb_interstitial_ad_unit_id string, so
        // each call is a separate request.
        InterstitialAd ad = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_ad_unit_id));
        ad.loadAd(new InterstitialAdListener() {
            @Override public void onAdLoaded(InterstitialAd loaded) {
                // onAdLoaded reaches the callback before show() is called, so any onAdShown for
                // this ad comes after it.
                callback.onAdLoaded();
                loaded.show();
            }
            // Load failures arrive as onAdError; this listener never calls onAdFailed.
            @Override public void onError(InterstitialAd failed, AdError error) {
                callback.onAdError(error);
            }
            @Override public void onInterstitialDisplayed(InterstitialAd shown) {
                callback.onAdShown();
            }
            @Override public void onInterstitialDismissed(InterstitialAd dismissed) {
                callback.onAdDismissed();
            }
            @Override public void onAdClicked(InterstitialAd clicked) {
                callback.onAdClicked();
            }
        });
    }
}
