/*
 * Runs a swiping onboarding pager fed by HomePagerAdapter, with a depth page transform, three
 * indicator images and a continue button that passes routing to checkUserAndRoute. It logs the
 * view, initializes AdsManager and, when premium_available is set, stores that flag in
 * CreditManager's preferences. Page changes go to a PageChangeListener built with this activity
 * and code 2, and a DelayedRunnable with code 23 is queued right away. Both hold this activity,
 * which exposes the pager, indicators, handler, currentPage and autoScrollEnabled as public
 * fields.
 */
package com.lib.main.google.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.ai.book.summary.R;

import app.chat.ui.HomePagerAdapter;
import app.ui.BookSummaryActivity;

import app.runner.DelayedRunnable;

import appsupport.Analytics;
import appsupport.CreditManager;

import ads.AdsManager;

import androidx.fragment.app.FragmentManager;

import paging.PageChangeListener;

import transform.DepthPageTransformer;

public class OnBoardingActivity extends BookSummaryActivity implements View.OnClickListener {
    public OnBoardingActivity activity;
    public ViewPager2 pager;
    public AppCompatImageView indicator1, indicator2, indicator3;
    public HomePagerAdapter pagerAdapter;
    public Handler handler;
    /**
     * Starts at -1, which is not a valid page index.
     */
    public int currentPage = -1;
    public AppCompatTextView bottomText;
    public boolean autoScrollEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        activity = this;
        Analytics.logEvent("", "", 0, "event_app_on_boarding_shown");
        AdsManager.getInstance().initialize(this.activity);
        //initialize all views
        pager = findViewById(R.id.viewPager);
        indicator1 = findViewById(R.id.imv1);
        indicator2 = findViewById(R.id.imv2);
        indicator3 = findViewById(R.id.imv3);
        bottomText = findViewById(R.id.txtONBBottomText);
        RelativeLayout continueButton = findViewById(R.id.rlContinue);

        continueButton.setOnClickListener(this);

        CreditManager prefsHelper = new CreditManager(this.activity);
        if (getResources().getBoolean(R.bool.premium_available)) {
            SharedPreferences.Editor editor = prefsHelper.editor;
            // commit writes synchronously, and this screen only ever stores true.
            editor.putBoolean(prefsHelper.premiumAvailableKey, true);
            editor.commit();
        }

        bottomText.setText(getResources().getString(R.string.label_lets_start));

        FragmentManager fm1 = getSupportFragmentManager();
        // The adapter uses the fragment manager plus the activity's lifecycle.
        pagerAdapter = new HomePagerAdapter(fm1, getLifecycle());
        this.pager.setAdapter(pagerAdapter);

        //depth page transformer used to change ui when page scrolls
        pager.setPageTransformer(new DepthPageTransformer());
        // register the page change callback with the pager
        pager.registerOnPageChangeCallback(new PageChangeListener(this, 2));

        handler = new Handler();
        // post with no delay queues the runnable on this thread's looper, so it runs after
        // onCreate returns rather than during it.
        handler.post(new DelayedRunnable(this, 23));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlContinue) {
            Analytics.logEvent("", "", 0, "event_app_on_boarding__button_pressed");
            checkUserAndRoute(activity);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly and skips the default back handling.
        this.finish();
    }
}
