/*
 * Lazily created singleton that asks InterstitialAdManager to preload an interstitial when the
 * enable_ads boolean resource is true; with the flag false, initialize does nothing.
 */
package ads;

import android.app.Activity;

import app.ads2.InterstitialAdManager;

import com.app.ai.book.summary.R;

/**
 * Starts the ads of a session: with ads on, an interstitial is preloaded for the first navigation.
 */
public final class AdsManager {

    private static AdsManager instance;

    public static AdsManager getInstance() {
        if (instance == null) instance = new AdsManager();
        return instance;
    }

    public void initialize(Activity activity) {
        // The flag is read from resources on every call, so a configuration without ads never
        // starts a load.
        if (activity.getResources().getBoolean(R.bool.enable_ads)) {
            InterstitialAdManager.getInstance().loadAd(activity);
        }
    }
}
