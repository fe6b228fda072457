/*
 * Holds one app open ad and its loading state for the whole process, reached through getInstance.
 * loadAd and loadAdForSplash start a request through the shared AppOpenLoadListener unless a load
 * is already running or the held ad reads as expired. The listener then stores the ad and clears
 * loading. The splash variant also stores a SplashHolder so the listener can route past the
 * welcome screen when the load ends. When it starts no load, it routes at once.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import app.analytics.AnalyticsHolder;
import appsupport.Analytics;
import app.ui.SplashHolder;

import com.app.ai.book.summary.R;
import com.database.entity.UserDetail;
import com.lib.main.google.activity.WelcomeActivity;

public final class AppOpenAdManager {
   
   /**
    * The tag comes from InterstitialAdManager's simple name, so logs from here appear under that
    * class name.
    */
   public static final String          logTag         = InterstitialAdManager.class.getSimpleName();

   /**
    * Created lazily by the first getInstance call.
    */
   public static AppOpenAdManager instance;
   public UserDetail                      userDetail;

   public d6.b_2    appOpenAd    = null;
   /**
    * One listener serves every load, so each result writes back into this manager.
    */
   public final AppOpenLoadListener loadCallback;
   public boolean                   loading      = false;
   public boolean                   showing      = false;

   /**
    * Set only by loadAdForSplash. The load listener takes it and clears it, so one load routes the
    * splash at most once.
    */
   public SplashHolder pendingCallback;

   public AppOpenAdManager(){
      super();
      loadCallback = new AppOpenLoadListener(this);
   }

   public static AppOpenAdManager getInstance(){
      Log.d( logTag, "getInstance" );
      if( instance == null ) instance = new AppOpenAdManager();
      return instance;
   }

   /**
    * Returns false when no ad is held. Otherwise it compares the current epoch milliseconds with
    * the appopen_interval resource times 1000, or with 5000 ms when no activity is given. For
    * example, an interval of 3600 gives a limit of 3,600,000 ms.
    */
   public boolean isExpired( final Activity ctx ){
      if( appOpenAd != null ){
         final boolean expired;
         // no load time is kept, so this counts from time zero
         final long elapsed = System.currentTimeMillis();
         if( ctx != null ){
            expired = elapsed > ctx.getResources().getInteger( R.integer.appopen_interval ) * 1000;
         }else{
            expired = elapsed > 5000L;
         }
         return expired;
      }else{
         return false;
      }

   }

   /**
    * Load an ad.
    * 
    * @param context the context of the activity that loads the ad
    */

   public void loadAd( final Activity context ){
      // A request starts only when none is in flight and the held ad does not read as expired.
      // Otherwise the call only logs an event.
      if( !loading && !isExpired( context ) ){
         AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_load_start", null );
         // Set before the request so that a second call made before the listener fires is turned
         // away.
         loading = true;
         final b6.g_2 b = new b6.g_2();
         final b6.h_2 request = new b6.h_2( b );
         d6.b_2.load( context, context.getResources().getString( R.string.app_open_ad_unit_id ),
               request, 1, loadCallback );
      }else{
         AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_already_loading", null );
      }
   }

   public void loadAdForSplash( final WelcomeActivity this_, final SplashHolder cb ){
      if( !loading && !isExpired( this_ ) ){
         AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_load_start", null );
         loading = true;
         final b6.g_2 b = new b6.g_2();
         final b6.h_2 request = new b6.h_2( b );
         // Stored before the request starts so the listener can find it and route the splash when
         // the load ends.
         pendingCallback = cb;
         d6.b_2.load( this_, this_.getResources().getString( R.string.app_open_ad_unit_id ),
               request, 1, loadCallback );
      }else{
         AnalyticsHolder.getInstance().logEvent( "event_ad_app_open_already_loading", null );
         // No load was started, so nothing would route the splash later. It is routed here
         // straight away, the same way a successful load does it.
         if( cb != null ){
            final WelcomeActivity welcome = cb.activity;
            welcome.statusView.setText( "Almost done..." );
            Analytics.logEvent( "", "", 0L, "event_app_splash_app_open_loaded" );
            welcome.routeFromWelcome( welcome.activity );
         }
      }
   }

}// end class
