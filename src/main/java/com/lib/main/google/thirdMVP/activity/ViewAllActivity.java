/*
 * Builds a three-column grid from two parallel string arrays, titles and mipmap icon names, chosen
 * by the flag extra. It hands the grid to CategoryAdapter with itemListener. Only one of the two
 * lists is filled per launch, and the toolbar up arrow closes the screen.
 */
package com.lib.main.google.thirdMVP.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import app.chat.ui.CategoryAdapter;
import app.session2.SharedCallback;
import model.CategoryItem;

/**
 * Lists every home category (extra "flag" 0) or every ask-about item (flag 1). A tap reaches
 * SharedCallback.onItemSelected(position, flag).
 */
public class ViewAllActivity extends AppCompatActivity {
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public final ArrayList<CategoryItem> askAboutItems = new ArrayList<>();
    // onItemSelected(position, section) does not read the kind.
    public final SharedCallback itemListener = new SharedCallback(this, 14);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);
        // A missing extra gives 0, which shows the categories; any other value shows the ask-about
        // items.
        int flag = getIntent().getIntExtra("flag", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(flag == 0 ? R.string.label_categories : R.string.label_ask_about);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayList<CategoryItem> items = flag == 0 ? categories : askAboutItems;
        String[] titles = getResources().getStringArray(flag == 0 ? R.array.home_category_item_titles : R.array.home_ask_about_item_titles);
        // Read by the same index as titles, so each icons array needs at least as many entries as
        // its titles array.
        String[] icons = getResources().getStringArray(flag == 0 ? R.array.home_category_item_icons : R.array.home_ask_abouts_item_icons);
        for (int i = 0; i < titles.length; i++) {
            CategoryItem item = new CategoryItem();
            // 1-based ids, as on the home screen.
            item.id = i + 1;
            item.title = titles[i];
            // getIdentifier returns 0 when no mipmap of that name exists, leaving the item's icon
            // at 0.
            item.icon = getResources().getIdentifier(icons[i], "mipmap", getPackageName());
            items.add(item);
        }
        RecyclerView list = findViewById(R.id.rvViewAll);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new CategoryAdapter(this, flag, items, itemListener));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        // Every menu item is reported as handled, not only the up arrow.
        return true;
    }
}
