/*
 * Callback interface whose methods are all no-op defaults, so an implementer overrides only the
 * events it handles; FbAdsManager reports loading, errors, display, dismissal and clicks through
 * it.
 */
package ads;

import com.facebook.ads.AdError;

/**
 * Ad events for screens that show ads; each screen overrides the ones it cares about.
 */
public interface AdCallback {

    default void onAdLoaded() {}

    default void onAdError(AdError adError) {}

    default void onAdFailed(AdError adError) {}

    default void onAdClicked() {}

    default void onAdShown() {}

    default void onAdDismissed() {}

    default void onAdClosed() {}

    default void onLoadingStarted() {}

    default void onLoadingFinished() {}

    default void onRetryRequested() {}
}
