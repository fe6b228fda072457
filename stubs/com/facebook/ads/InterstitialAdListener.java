// Stand-in for Facebook Audience Network's InterstitialAdListener.
package com.facebook.ads;

/**
 * Lacks the real listener's onLoggingImpression.
 */
public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAd ad);
    void onError(InterstitialAd ad, AdError error);
    void onInterstitialDisplayed(InterstitialAd ad);
    void onInterstitialDismissed(InterstitialAd ad);
    void onAdClicked(InterstitialAd ad);
}
