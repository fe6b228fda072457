/*
 * Hosts the dashboard: on create it loads the stored user from CreditManager's JSON, wires up the
 * toolbar, drawer and bottom navigation, and picks the home fragment from the enable_ui_v2 and
 * enable_ui_v3 resource flags. The user field and those flags together drive updatePremiumViews,
 * which decides whether the pro badge or the buy-premium layouts show. Drawer items, header clicks
 * and activity results either swap homeContent through showFragment, move the bottom navigation,
 * or open the paywall, store, browser or settings screens. onStart points the shared BillingHelper
 * at this activity and queries in-app purchases, so that billing results reach planCallback.
 */
package com.lib.main.google.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.HistoryFragment;
import app.obvoro.HomeFragment;
import app.obvoro.SettingsFragment;
import app.ui.BookSummaryActivity;
import app.ui.BottomNavListener;
import app.ui.MainPlanRefresher;

import app.runner.DelayedRunnable;

import com.app.ai.book.summary.R;
import com.database.asyncTask.PlanAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import billing.BillingHelper;
import billing.BillingManager;

import appsupport.Analytics;
import appsupport.CreditManager;

import home.HomeV3Fragment;

import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Clicks on the crown, settings and buy-premium views go to onClick, and drawer item choices go to
 * onNavigationItemSelected.
 */
public class MainActivity extends BookSummaryActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView crownImage;
    public AppCompatImageView proBadge;
    public UserDetail user;
    public CreditManager prefsHelper;
    public Toolbar toolbar;
    public MainActivity activity;
    public LinearLayoutCompat buyPremiumLayout;
    public BottomNavigationView bottomNav;
    public AppCompatTextView creditCountText, headingText;
    public AppCompatImageView settingsImage;
    public PlanAsyncTask planTask2;
    public LinearLayoutCompat buyHeaderLayout;

    /**
     * Set by the first back press while the drawer is closed, and checked by the next press.
     */
    public boolean backPressedOnce = false;
    /**
     * Created once per activity and handed to the shared BillingHelper in every onStart.
     */
    public final MainPlanRefresher planCallback = new MainPlanRefresher(this);
    /**
     * The fragment last passed to showFragment, or null when neither UI flag is set;
     * onActivityResult forwards code 1001 to child fragments only while it is non-null.
     */
    public ObvoRoBaseFragment homeContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The home is built anew on every create, so the system is not asked to rebuild the old
        // screens: an open question sheet would come without its topic.
        super.onCreate(null);
        setContentView(R.layout.activity_dashboard);
        activity = this;
        Analytics.logEvent("", "", 0, "event_app_dashboard_shown");

        prefsHelper = new CreditManager(this.activity);
        // The user may be null here; updatePremiumViews treats a null user like a non-premium one.
        user = AppUtils.fromJson(UserDetail.class, prefsHelper.getUserJson());
        planTask2 = new PlanAsyncTask(this.activity, this);
        //initialize all views of Activity
        toolbar = findViewById(R.id.toolbar);
        headingText = findViewById(R.id.txtHeading);
        buyHeaderLayout = findViewById(R.id.llBuyHeader);
        AppCompatImageView imageView = findViewById(R.id.imvAppLogo);
        proBadge = findViewById(R.id.imvProUser);
        crownImage = findViewById(R.id.imvCrown);
        settingsImage = findViewById(R.id.imvSetting);
        drawerLayout = findViewById(R.id.dlDashboard);
        navigationView = findViewById(R.id.nvDashboard);
        buyPremiumLayout = findViewById(R.id.llBuyPremium);
        creditCountText = findViewById(R.id.txtCount);
        bottomNav = findViewById(R.id.bnvMenus);

        //These are the set click
        crownImage.setOnClickListener(this);
        settingsImage.setOnClickListener(this);
        buyPremiumLayout.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);

        setSupportActionBar(this.toolbar);
        // The built-in title is turned off so that headingText, set from app_name just below,
        // stands in for it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        headingText.setText("" + getResources().getString(R.string.app_name));
        // The toggle links the drawer to the toolbar's navigation button; the two strings describe
        // the open and close actions for accessibility.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as drawer listener and sync its indicator with the drawer state
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // When both flags are set, enable_ui_v2 wins. Under v2 the bottom bar shows only when the
        // app name contains "book" in any case; for example, "Book Summary" lowercases to "book
        // summary" and keeps the bar visible.
        if (getResources().getBoolean(R.bool.enable_ui_v2)) {
            homeContent = new HomeFragment(user, false);
            bottomNav.setVisibility(View.GONE);
            if (getResources().getString(R.string.app_name).toLowerCase().contains("book"))
                bottomNav.setVisibility(View.VISIBLE);
        } else if (getResources().getBoolean(R.bool.enable_ui_v3)) {
            bottomNav.setVisibility(View.VISIBLE);
            homeContent = new HomeV3Fragment();
        }
        // If neither flag is set, homeContent is still null when it is passed here.
        showFragment(homeContent);

        // The settings icon shows only outside v3, and only when the app name does not contain
        // "book"; under v3 it is always hidden.
        if (!getResources().getBoolean(R.bool.enable_ui_v3)) {
            settingsImage.setVisibility(View.VISIBLE);
            if (getResources().getString(R.string.app_name).toLowerCase().contains("book"))
                settingsImage.setVisibility(View.GONE);
        } else settingsImage.setVisibility(View.GONE);
        //update views
        updatePremiumViews();

        // Under v3, the drawer's home and history items drive this listener through
        // setSelectedItemId.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));
    }

    /**
     * Three outcomes: with premium_available off, all three views are hidden; a premium user sees
     * only the pro badge; a non-premium or null user sees both buy layouts, except under
     * enable_ui_v3, where they stay hidden. Call this again whenever user changes, as the 2001
     * result does.
     */
    public void updatePremiumViews() {
        if (getResources().getBoolean(R.bool.premium_available)) {
            if (user != null) {
                if (user.is_premium) {
                    proBadge.setVisibility(View.VISIBLE);
                    buyHeaderLayout.setVisibility(View.GONE);
                    buyPremiumLayout.setVisibility(View.GONE);
                } else {
                    proBadge.setVisibility(View.GONE);
                    if (getResources().getBoolean(R.bool.enable_ui_v3)) {
                        buyHeaderLayout.setVisibility(View.GONE);
                        buyPremiumLayout.setVisibility(View.GONE);
                    } else {
                        buyHeaderLayout.setVisibility(View.VISIBLE);
                        buyPremiumLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                proBadge.setVisibility(View.GONE);
                if (getResources().getBoolean(R.bool.enable_ui_v3)) {
                    buyHeaderLayout.setVisibility(View.GONE);
                    buyPremiumLayout.setVisibility(View.GONE);
                } else {
                    buyHeaderLayout.setVisibility(View.VISIBLE);
                    buyPremiumLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            proBadge.setVisibility(View.GONE);
            buyHeaderLayout.setVisibility(View.GONE);
            buyPremiumLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so exiting needs two presses once the drawer
        // is closed.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawers();
        } else {
            // Check if user pressed back twice
            if (backPressedOnce) {
                Analytics.logEvent("", "", 0, "event_app_dashboard_back_button_pressed");
                activity = null;
                this.finish();
            }
            backPressedOnce = true;
            Snackbar snackbar = Snackbar.make(this.drawerLayout, "Press BACK again to exit", Snackbar.LENGTH_LONG);
            snackbar.show();
            // The Handler is created on the calling main thread, so DelayedRunnable with code 22
            // runs on its looper 2000 ms later.
            new Handler().postDelayed(new DelayedRunnable(this, 22), 2000);
        }
    }

    /**
     * Under v2, home and history build a fresh HomeFragment (history passes true instead of false)
     * and hide the bottom bar. Under v3 they only select the matching bottom item, which fires the
     * bottom bar's own listener. Every branch ends by closing the drawer and returning true, which
     * marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.nav_home) {
            Analytics.logEvent("", "", 0, "event_app_dashboard_side_menu_home_pressed");

            if (getResources().getBoolean(R.bool.enable_ui_v2)) {
                homeContent = new HomeFragment(user, false);
                bottomNav.setVisibility(View.GONE);
                showFragment(homeContent);
            } else if (getResources().getBoolean(R.bool.enable_ui_v3)) {
                bottomNav.setVisibility(View.VISIBLE);
                bottomNav.setSelectedItemId(R.id.nav_bottom_home);
            }
        } else if (menuItem.getItemId() == R.id.nav_history) {
            Analytics.logEvent("", "", 0, "event_app_dashboard_side_menu_history_pressed");
            if (getResources().getBoolean(R.bool.enable_ui_v2)) {
                homeContent = new HomeFragment(user, true);
                bottomNav.setVisibility(View.GONE);
                showFragment(homeContent);
            } else if (getResources().getBoolean(R.bool.enable_ui_v3)) {
                bottomNav.setVisibility(View.VISIBLE);
                bottomNav.setSelectedItemId(R.id.nav_bottom_history);
            }
        } else if (menuItem.getItemId() == R.id.nav_buy_premium) {
            openPaywallOrPlans(activity, "event_app_dashboard_side_menu_premium_pressed");
        } else if (menuItem.getItemId() == R.id.nav_rate) {
            Analytics.logEvent("", "", 0, "event_app_dashboard_side_menu_rate_us_pressed");
            // The market: scheme opens this package's store listing; when no app handles it,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                this.startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (menuItem.getItemId() == R.id.nav_privacy) {
            Analytics.logEvent("", "", 0, "event_app_dashboard_side_menu_privacy_policy_pressed");
            // The policy URL comes from a string resource and opens in whatever app handles
            // ACTION_VIEW for it.
            String url = getResources().getString(R.string.privacy_policy_url);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else if (menuItem.getItemId() == R.id.nav_debug_activity) {
            // This item only logs the event, then falls through to close the drawer.
            Analytics.logEvent("", "", 0, "event_app_dashboard_side_menu_monetization_debug_pressed");
        } else if (menuItem.getItemId() == R.id.nav_feedbacks) {
            Analytics.logEvent("", "", 0, "event_app_dashboard_side_menu_feedback_pressed");
            AppUtils.sendFeedback(activity);
        }
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * BillingHelper is a process-wide singleton created on first use. Its fields are overwritten
     * on every start, so billing results go to the activity that started most recently. It gets
     * its own CreditManager, a freshly reloaded user and its own PlanAsyncTask, rather than the
     * activity's copies.
     */
    @Override
    public void onStart() {
        super.onStart();

        //listen billing callbacks
        if (BillingHelper.instance == null) BillingHelper.instance = new BillingHelper();
        BillingHelper billingHelper = BillingHelper.instance;
        billingHelper.activity = activity;
        billingHelper.callback = planCallback;
        new ArrayList<>();
        CreditManager billingPrefs = billingHelper.prefsHelper = new CreditManager(billingHelper.activity);
        billingHelper.user = AppUtils.fromJson(UserDetail.class, billingPrefs.getUserJson());
        billingHelper.planTask = new PlanAsyncTask(billingHelper.activity, billingHelper);
        //if in app Purchase available
        if (BillingManager.getInstance().isAvailable()) {
            BillingManager.getInstance().queryPurchases(billingHelper.activity, "inapp", null, billingHelper);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1001 goes only to a HistoryFragment or SettingsFragment in fmContainer, and it
        // skips both super and the analytics log; any other fragment type drops it.
        if (requestCode == 1001 && homeContent != null) {
            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fmContainer);
            if (frag instanceof HistoryFragment) {
                ((HistoryFragment) frag).onActivityResult(requestCode, resultCode, data);
            } else if (frag instanceof SettingsFragment) {
                ((SettingsFragment) frag).onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            Analytics.logEvent(String.valueOf(resultCode), "", 0, "event_app_dashboard_on_activity_result");
            // Results that were cancelled or failed have no effect.
            if (resultCode == RESULT_OK) {
                if (requestCode == 100) {
                    // Code 100 restarts at WelcomeActivity: CLEAR_TOP removes activities above an
                    // existing instance, NEW_TASK starts it as a task root, and then this
                    // dashboard finishes.
                    Intent i = new Intent(activity, WelcomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                } else if (requestCode == 2001) {
                    // The user is re-read from preferences so the premium views reflect the latest
                    // state before the home is rebuilt.
                    user = AppUtils.fromJson(UserDetail.class, prefsHelper.getUserJson());
                    updatePremiumViews();
                    // HomeV3Fragment is chosen only when v3 is on and v2 is off; otherwise
                    // HomeFragment is used, including when neither flag is set, which differs from
                    // onCreate.
                    homeContent = !getResources().getBoolean(R.bool.enable_ui_v2) && getResources().getBoolean(R.bool.enable_ui_v3) ? new HomeV3Fragment() : new HomeFragment(user, false);
                    showFragment(homeContent);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imvSetting) {
            Analytics.logEvent("", "", 0, "event_app_home_setting_pressed");
            startActivity(new Intent(this.activity, MySettingsActivity.class));
        } else if (view.getId() == R.id.llBuyPremium) {
            openPaywallOrPlans(activity, "event_app_home_buy_premium_fetching_plans");
        }
    }

    @Override
    public void onPlanTaskCallback(long requestCode, PlanDetail plan) {
        creditCountText.setVisibility(View.GONE);
        // For example, a plan with total_credit 10 and available_credit 4 gives the two lines
        // "Credit Count = 10" and "Available Count = 4"; a null plan gives the fallback message.
        creditCountText.setText(plan != null ? "Credit Count = " + plan.total_credit + "\nAvailable Count = " + plan.available_credit : "Plan Not buyed");
    }

}
