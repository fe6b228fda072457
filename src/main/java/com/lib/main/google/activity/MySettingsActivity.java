/*
 * Shows SettingsFragment in fmContainerSetting under a toolbar with an up arrow, titled from the
 * setting string. The system back key and the toolbar's home item both call initAds(activity) from
 * the base class in place of the default back handling.
 */
package com.lib.main.google.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.ai.book.summary.R;

import app.obvoro.SettingsFragment;
import app.ui.BookSummaryActivity;

import androidx.fragment.app.FragmentManager;

public class MySettingsActivity extends BookSummaryActivity {
    public MySettingsActivity activity;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        activity = this;

        //initialize all views
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("" + getResources().getString(R.string.setting));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        Fragment settingsFragment = new SettingsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fmContainerSetting, settingsFragment);
        // The back stack entry is named by the fragment's toString. Because onBackPressed never
        // calls super, the back key does not pop it.
        ft.addToBackStack(settingsFragment.toString());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        initAds(activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // True is returned for every item, marking each as handled, though only home acts.
        if (id == android.R.id.home) this.onBackPressed();
        return true;
    }
}
