/*
 * Holds the current interstitial ad for the whole process, plus the time one was last dismissed.
 * loadAd drops any held ad and starts a request whose InterstitialLoadListener stores the result
 * back here. InterstitialShowListener reloads and stamps lastShownTime after each dismissal.
 * addTestDevice empties the c collection of a new u_2 builder and hands a v_2 built from it to
 * setRequestConfiguration.
 */
package app.ads2;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import app.analytics.AnalyticsHolder;

import b6.h_2;
import b6.u_2;
import b6.v_2;

import com.app.ai.book.summary.R;

import j6.a4_2;
import j6.h3_2;
import j6.o1_2;

import app.ads.AdLogger;

public final class InterstitialAdManager {

   public static InterstitialAdManager instance;

   public o6.a_2 interstitialAd     = null;
   /**
    * Written only by InterstitialShowListener when an ad is dismissed, and 0 until then.
    */
   public long   lastShownTime;

   public InterstitialAdManager(){
      super();
      lastShownTime = 0;
   }

   public static InterstitialAdManager getInstance(){
      Log.d( "d", "getInstance" );
      if( instance == null ) instance = new InterstitialAdManager();
      return instance;
   }

   public static void addTestDevice(){
      AnalyticsHolder.getInstance().logEvent( "event_ad_sdk_test_device_added", null );
      final u_2 builder = new u_2();
      builder.c.clear();
      setRequestConfiguration( new v_2( builder.a, builder.b, builder.c, builder.d ) );
   }

   /**
    * Replaces the SDK singleton's stored g value while holding its e lock, then forwards the new
    * value to the service in f.
    */
   private static void setRequestConfiguration( final v_2 configuration ){

      final h3_2 mobileAds = h3_2.c();

      synchronized( mobileAds.e ){

         final v_2 was = mobileAds.g;

         mobileAds.g = configuration;

         final o1_2 mobileAdsService = mobileAds.f;

         // The value is forwarded only when the service exists and a or b changed. Changes to
         // other fields alone are stored but not forwarded.
         if( mobileAdsService != null && (was.a != configuration.a || was.b != configuration.b) ){
            try{
               // A RemoteException is logged rather than thrown. The new value stays stored either
               // way.
               mobileAdsService.zzu( new a4_2( configuration ) );
            }catch( RemoteException e ){
               AdLogger.logError( "Unable to set request configuration parcel.", e );
            }
         }
      }

   }

   public void loadAd( final Activity context ){

      AnalyticsHolder.getInstance().logEvent( "event_ad_interstitial_load_start", null );

      // Each call clears the held ad first, so no ad is held until the new request's listener
      // stores one.
      if( interstitialAd != null ){
         interstitialAd = null;
      }

      final b6.g_2 b = new b6.g_2();
      final h_2 adRequest = new h_2( b );
      // A new listener is made for each request, and each one writes back into this manager.
      o6.a_2.load( context, context.getResources().getString( R.string.interstitial_ad_unit_id ), adRequest, new InterstitialLoadListener( this ) );
   }

}// end class
