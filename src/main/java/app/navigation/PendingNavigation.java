/*
 * Immutable record of one deferred navigation, carried out by proceed. proceed starts the intent,
 * or sets RESULT_OK when a result is expected and no intent was given, then finishes the activity
 * if finishAfter is set.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * A navigation held back while an interstitial is on screen: start the intent (for result 1001 when
 * asked), or report RESULT_OK when a result is expected and there is no intent, then finish.
 */
public final class PendingNavigation {

   public final Activity activity;
   public final Intent   intent;
   public final boolean  forResult;
   public final boolean  finishAfter;

   public PendingNavigation( Activity activity, Intent intent, boolean forResult, boolean finishAfter ){
      this.activity = activity;
      this.intent = intent;
      this.forResult = forResult;
      this.finishAfter = finishAfter;
   }

   public void proceed(){
      if( intent != null ){
         if( forResult ){
            activity.startActivityForResult( intent, 1001 );
         }else{
            // When no result is expected, the target opens with NEW_TASK and CLEAR_TOP; setFlags
            // replaces any flags the caller put on the intent.
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
            activity.startActivity( intent );
         }
      }else if( forResult ){
         // Here intent is null, so the result carries no data.
         activity.setResult( Activity.RESULT_OK, intent );
      }
      // Finishing comes after startActivity or setResult, so the launch or result is already in
      // place when the activity closes.
      if( finishAfter ){
         activity.finish();
      }
   }

}// end class
