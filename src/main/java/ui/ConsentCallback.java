/*
 * Both consent outcomes funnel into requestAds, which passes this holder to AppOpenAdManager as
 * the splash ad listener.
 */
package ui;

import app.ads2.AppOpenAdManager;
import app.ui.SplashHolder;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.lib.main.google.activity.WelcomeActivity;

/**
 * The splash screen's consent answer: on success or failure alike, the app-open ad is requested
 * once, and its load carries the start on.
 */
public final class ConsentCallback extends SplashHolder
        implements zzj.OnConsentInfoUpdateSuccessListener, zzj.OnConsentInfoUpdateFailureListener {

    public ConsentCallback(WelcomeActivity activity) {
        super(activity);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        requestAds();
    }

    @Override
    public void onConsentInfoUpdateFailure(Object formError) {
        requestAds();
    }

    private void requestAds() {
        // adsRequested is shared on the activity. getAndSet returns the old value, so only the
        // first answer starts a load and any repeat does nothing.
        if (!activity.adsRequested.getAndSet(true)) {
            AppOpenAdManager.getInstance().loadAdForSplash(activity, this);
        }
    }
}
