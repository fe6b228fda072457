/*
 * Keeps one SplashHolder in a final field so it can be passed along as a single value.
 */
package app.ads2;

import app.ui.SplashHolder;

public final class ActivityHolder {

   public final SplashHolder wrapped;

   public ActivityHolder( SplashHolder icb ){
      super();
      wrapped = icb;
   }

}// end class
