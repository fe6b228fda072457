package com.lib.main.google.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;

import com.app.ai.book.summary.R;

import app.obvoro.SettingsFragment;
import app.ui.BookSummaryActivity;

import m1.k0_2;

/**
 * Settings screen that places SettingsFragment inside a toolbar-framed container.
 */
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
        getSupportActionBar().m(true);
        getSupportActionBar().q();
        getSupportActionBar().n(true);

        Fragment settingsFragment = new SettingsFragment();
        k0_2 fm = getSupportFragmentManager();
        a_2 ft = new a_2(fm);
        ft.f(settingsFragment, R.id.fmContainerSetting);
        // The fragment's toString() is used as the back stack entry name.
        ft.c(settingsFragment.toString());
        // 4097 is the standard fragment "open" transition.
        ft.f = 4097;
        ft.d();
    }

    @Override
    public void onBackPressed() {
        closeScreen(activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) this.onBackPressed();
        return true;
    }
}
