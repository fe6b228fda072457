/*
 * Carries out the PendingNavigation it was given once an interstitial's full-screen session ends.
 * On dismissal it preloads the next interstitial and stamps lastShownTime. It then starts the
 * stored intent, either for a result with request code 1001 or with new-task and clear-top flags,
 * and finishes the activity when asked. A show failure hands off to the navigation's proceed,
 * while clicks and successful shows only log.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import app.analytics.AnalyticsHolder;
import app.navigation.PendingNavigation;

import b6.m_2;

public final class InterstitialShowListener extends m_2 {

   public final PendingNavigation showCallback;

   public InterstitialShowListener( PendingNavigation cb ){
      super();
      showCallback = cb;
   }

   @Override
   public final void e(){
      AnalyticsHolder.getInstance().logEvent( "event_ad_interstitial_show_success", null );
      showCallback.getClass();
   }

   @Override
   public final void b(){
      AnalyticsHolder.getInstance().logEvent( "event_ad_interstitial_dismissed", null );
      final PendingNavigation navigation = showCallback;
      final InterstitialAdManager manager = InterstitialAdManager.getInstance();
      final Activity activity = navigation.activity;
      // preload the next interstitial
      manager.loadAd( activity );
      // The time is stamped at dismissal, not when the ad appears.
      InterstitialAdManager.getInstance().lastShownTime = System.currentTimeMillis();
      final boolean forResult = navigation.forResult;
      final Intent intent = navigation.intent;
      if( intent != null ){
         if( forResult ){
            activity.startActivityForResult( intent, 1001 );
         }else{
            // setFlags replaces any flags the intent already carried instead of adding to them.
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
            activity.startActivity( intent );
         }
      }else if( forResult ){
         // Reports RESULT_OK with null data when a result is expected but there is no intent.
         activity.setResult( Activity.RESULT_OK, intent );
      }
      // Checked after every branch, including when nothing was started.
      if( navigation.finishAfter ){
         activity.finish();
      }
   }

   @Override
   public final void c( b6.a_2 adError ){
      AnalyticsHolder.getInstance().logEvent( "event_ad_interstitial_show_failed", null );
      // On failure, control passes to proceed, so this path neither reloads nor stamps
      // lastShownTime.
      showCallback.proceed();
   }

   @Override
   public final void d(){
      showCallback.getClass();
   }

   @Override
   public final void a(){
      AnalyticsHolder.getInstance().logEvent( "event_ad_interstitial_clicked", null );
   }

}// end class
