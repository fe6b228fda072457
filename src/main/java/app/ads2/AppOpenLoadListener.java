/*
 * Receives each app open ad load result for AppOpenAdManager. Both outcomes clear the loading flag
 * and log analytics, and a success also stores the ad. If a splash screen is waiting, it is taken
 * from the manager and cleared. A success then routes past the welcome screen, while a failure
 * retries the splash load once and routes on the next failure.
 */
package app.ads2;

import android.util.Log;

import app.analytics.AnalyticsHolder;
import app.ui.SplashHolder;
import appsupport.Analytics;

import b6.n_2;

import com.lib.main.google.activity.WelcomeActivity;

import java.util.HashMap;

public final class AppOpenLoadListener extends d6.a_2 {
   
   public final AppOpenAdManager manager;
   
   public AppOpenLoadListener( AppOpenAdManager m ){
      super();
      manager = m;
   }
   
   @Override
   public final void onAdLoaded( final Object ad ){
      // The cast assumes the SDK delivers a d6.b_2 instance here.
      final d6.b_2 appOpenAd = (d6.b_2)ad;
      manager.appOpenAd = appOpenAd;
      manager.loading = false;
      Log.d( "AdmobAppOpenAdHelper", "onAdLoaded." );
      AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_load_success", null );
      // Only a load for the splash screen carries the start on; a later reload just keeps the ad.
      final SplashHolder holder = manager.pendingCallback;
      // Cleared before routing so that a later reload, such as the one after a dismissal, does not
      // route the splash a second time.
      manager.pendingCallback = null;
      if( holder == null ) return;
      final WelcomeActivity welcome = holder.activity;
      welcome.statusView.setText( "Almost done..." );
      Analytics.logEvent( "", "", 0L, "event_app_splash_app_open_loaded" );
      welcome.routeFromWelcome( welcome.activity );
   }
   
   @Override
   public final void onAdFailedToLoad( final n_2 loadAdError ){
      // Cleared first so the retry below is not turned away as a load still in flight.
      manager.loading = false;
      final String message = loadAdError.b;
      Log.d( "AdmobAppOpenAdHelper", "onAdFailedToLoad: " + message );
      final HashMap<String, Object> params = new HashMap<>();
      params.put( "error", message );
      AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_load_failed", params );
      final SplashHolder holder = manager.pendingCallback;
      manager.pendingCallback = null;
      if( holder == null ) return;
      final WelcomeActivity welcome = holder.activity;
      welcome.statusView.setText( "Updated successfully..." );
      Analytics.logEvent( "", message, 0L, "event_app_splash_app_open_failed" );
      // retry once, then carry on without the ad
      if( ++welcome.attempts == 1 ){
         // The holder is passed back, so it becomes pendingCallback again for the retry. If a held
         // ad reads as expired, loadAdForSplash routes at once instead of retrying.
         AppOpenAdManager.getInstance().loadAdForSplash( welcome.activity, holder );
      }else{
         welcome.routeFromWelcome( welcome.activity );
      }
   }
   
}// end class
