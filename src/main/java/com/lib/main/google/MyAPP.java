/*
 * Stores a FirebaseAnalytics instance on the shared AnalyticsHolder singleton when the application
 * process starts, before any activity is created.
 */
package com.lib.main.google;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsHolder;

public class MyAPP extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        AnalyticsHolder holder = AnalyticsHolder.getInstance();
        holder.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
