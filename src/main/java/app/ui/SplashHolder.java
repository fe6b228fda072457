/*
 * Holder keeping a final reference to a WelcomeActivity, so code given the holder can reach that
 * screen later.
 */
package app.ui;

import com.lib.main.google.activity.WelcomeActivity;

/**
 * Holds the splash screen while its app-open ad loads, so the load can carry the start on.
 */
public class SplashHolder {

    public final WelcomeActivity activity;

    public SplashHolder(WelcomeActivity activity) {
        this.activity = activity;
    }
}
