/*
 * Hosts the shared AppOpenAdManager's ad. The manager's showing flag keeps a second show from
 * starting, and AppOpenAdCallback gets the holder that closes this screen.
 */
package com.ads.activity.admob;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AppOpenAdCallback;
import app.ads2.AppOpenAdManager;
import libs.versions.TypedHolder;

/**
 * Shows the held app-open ad; it finishes with RESULT_OK when the ad is dismissed or fails to show,
 * or at once when no ad is held.
 */
public class AppOpenAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppOpenAdManager manager = AppOpenAdManager.getInstance();
        TypedHolder result = new TypedHolder(this, 0);
        // No ad, or one already on screen, closes this screen at once.
        if (manager.appOpenAd == null || manager.showing) {
            result.finishWithResult();
            return;
        }
        // Set before show, so a re-entry already sees the ad as on screen.
        manager.showing = true;
        manager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(manager, result, this));
        manager.appOpenAd.show(this);
    }
}
