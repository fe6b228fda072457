/*
 * Static helpers that route each navigation through a PendingNavigation, optionally showing the
 * interstitial held by InterstitialAdManager first. When an ad is held and ads are on, launch
 * attaches an InterstitialShowListener carrying the navigation and shows the ad. With no ad, with
 * ads off, or through launchDirect, the navigation proceeds at once. Every path builds it with
 * finishAfter true, so the activity always finishes.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import app.ads2.InterstitialAdManager;
import app.ads2.InterstitialShowListener;

import com.app.ai.book.summary.R;

/**
 * Performs a navigation behind the loaded interstitial: with ads on and an ad held, the ad is shown
 * and its dismissal navigates; otherwise the navigation happens at once. The screen finishes after.
 */
public final class ActivityNavigator {

   /** Leaves the activity (Back from a form or result screen). */
   public static void launch( final Activity activity ){
      // With no intent and forResult false, proceeding only finishes the activity.
      launch( activity, null, false );
   }

   public static void launch( final Activity activity, final Intent intent, final boolean forResult ){
      final PendingNavigation navigation = new PendingNavigation( activity, intent, forResult, true );
      final InterstitialAdManager manager = InterstitialAdManager.getInstance();
      final o6.a_2 ad = manager.interstitialAd;
      if( ad == null || !activity.getResources().getBoolean( R.bool.enable_ads ) ){
         navigation.proceed();
         return;
      }
      // An interstitial is shown once; the dismissal preloads the next one.
      manager.interstitialAd = null;
      // The listener holding the navigation is attached before show, so it is in place for every
      // event the ad reports.
      ad.setFullScreenContentCallback( new InterstitialShowListener( navigation ) );
      ad.show( activity );
   }

   /** Navigates at once, without an ad. */
   public static void launchDirect( final Activity activity, final Intent intent, final boolean forResult ){
      new PendingNavigation( activity, intent, forResult, true ).proceed();
   }

}// end class
