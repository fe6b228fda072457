// Stand-in for Facebook Audience Network's InterstitialAd: a load answers at once; showing it reports
// displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {}

    public void loadAd(InterstitialAdListener listener) {
        this.listener = listener;
        // Answers inside loadAd itself; Audience Network reports the load later, once it
        // completes.
        listener.onAdLoaded(this);
    }

    public boolean show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
