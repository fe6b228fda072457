/*
 * Writes each interstitial load result back into InterstitialAdManager. A success stores the ad
 * and a failure clears it. Both log an analytics event, and the failure event carries the error's
 * b field.
 */
package app.ads2;

import app.analytics.AnalyticsHolder;

import b6.n_2;

import java.util.HashMap;

public final class InterstitialLoadListener extends o6.b_2 {

   public final InterstitialAdManager manager;

   public InterstitialLoadListener( InterstitialAdManager m ){
      super();
      manager = m;
   }

   @Override
   public final void onAdFailedToLoad( final n_2 adError ){
      final HashMap<String, Object> params = new HashMap<>();
      params.put( "error", adError.b );
      AnalyticsHolder.getInstance().logEvent( "event_ad_interstitial_load_failed", params );
      // After a failed reload the manager holds no ad rather than an earlier one.
      manager.interstitialAd = null;

   }

   @Override
   public final void onAdLoaded( Object ad0 ){
      final o6.a_2 ad = (o6.a_2)ad0;
      AnalyticsHolder.getInstance().logEvent( "event_ad_interstitial_load_success", null );
      manager.interstitialAd = ad;
   }

}
