/*
 * Reacts to the full-screen lifecycle of the app open ad that AppOpenAdManager holds. When the ad
 * is dismissed or fails to show, it clears the manager's ad and showing flag, logs an analytics
 * event, finishes the waiting TypedHolder and then starts loading the next ad for the same
 * activity. A successful show only logs.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import app.analytics.AnalyticsHolder;

import b6.m_2;

import java.util.HashMap;

import libs.versions.TypedHolder;

public final class AppOpenAdCallback extends m_2 {

   public final Activity         activity;
   public final TypedHolder      callback;
   public final AppOpenAdManager manager;

   public AppOpenAdCallback( AppOpenAdManager apm, TypedHolder cb, Activity act ){
      super();
      manager = apm;
      callback = cb;
      activity = act;
   }

   @Override
   public final void b(){
      // This is cleared before the reload at the end because isExpired is true only while an ad is
      // held, and a true result would make loadAd skip the new request.
      manager.appOpenAd = null;
      manager.showing = false;
      Log.d( "AdmobAppOpenAdHelper", "onAdDismissedFullScreenContent." );
      AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_show_dismissed", null );
      callback.finishWithResult();
      manager.loadAd( activity );
   }

   @Override
   public final void c( final b6.a_2 adError ){
      manager.appOpenAd = null;
      manager.showing = false;
      // The error's b field is both logged and sent as the "error" parameter of the failure event.
      final String message = adError.b;
      Log.d( "AdmobAppOpenAdHelper", "onAdFailedToShowFullScreenContent: " + message );
      final HashMap<String, Object> params = new HashMap<>();
      params.put( "error", message );
      AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_show_failed", params );
      callback.finishWithResult();
      manager.loadAd( activity );
   }

   @Override
   public final void e(){
      // Called when fullscreen content is shown.
      Log.d( "AdmobAppOpenAdHelper", "onAdShowedFullScreenContent." );
      AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_show_success", null );
   }
}// end class
