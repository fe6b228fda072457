/*
 * Handles bottom-navigation selections on MainActivity by building a fresh fragment for the chosen
 * tab and handing it to the activity's showFragment.
 */
package app.ui;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.app.ai.book.summary.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lib.main.google.activity.MainActivity;

import app.obvoro.HistoryFragment;
import app.obvoro.HomeFragment;
import app.obvoro.SettingsFragment;
import home.HomeV3Fragment;

/**
 * 목적 : nav bar 클릭 리스너
 */

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        Fragment fragment = null;
        if (item.getItemId() == R.id.nav_bottom_home) {
            // enable_ui_v3 picks HomeV3Fragment over HomeFragment for the home tab.
            if (this.activity.getResources().getBoolean(R.bool.enable_ui_v3)) {
                fragment = new HomeV3Fragment();
            } else {
                fragment = new HomeFragment();
            }
        } else if (item.getItemId() == R.id.nav_bottom_history) {
            fragment = new HistoryFragment();
        } else if (item.getItemId() == R.id.nav_bottom_template) {
            // the template tab opens no fragment
        } else if (item.getItemId() == R.id.nav_bottom_setting) {
            fragment = new SettingsFragment();
        }

        // The template tab and unmatched ids leave fragment null, so the current screen stays as
        // it is.
        if (fragment != null) {
            this.activity.showFragment(fragment);
        }
        // Returning true for every id, even those that show nothing, tells BottomNavigationView to
        // mark the item as selected.
        return true;
    }
}
