/*
 * Draws a row of tab titles from TabItem entries. The selected tab is coloured deep blue and the
 * rest dark grey, and each row is tagged with its position for a shared ClickListener built with
 * code 10.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import listener.ClickListener;
import model.TabItem;

public final class TabAdapter extends RecyclerView.Adapter {

    /**
     * Kept for colour resource lookups during binding.
     */
    public final Activity activity;
    public final TabListener listener;
    public final ArrayList tabs;

    public TabAdapter(Activity activity, ArrayList<TabItem> arrayList, TabListener listener) {
        this.activity = activity;
        this.tabs = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        ArrayList arrayList = tabs;
        if (arrayList.get(position) != null) {
            TabItem tabItem = (TabItem) arrayList.get(position);
            tabViewHolder.tabTitle.setText("" + tabItem.title);
            // The colour is set in both branches, so a reused holder never keeps another tab's
            // colour; a change to selected shows only after the adapter is notified and rebinds.
            int color = tabItem.selected ? activity.getResources().getColor(R.color.deep_blue) : activity.getResources().getColor(R.color.dark_grey_color);
            tabViewHolder.tabTitle.setTextColor(color);
            // The boxed position lets the click handler find which tab was tapped.
            tabViewHolder.itemView.setTag(Integer.valueOf(position));
            tabViewHolder.itemView.setOnClickListener(new ClickListener(this, 10));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int view_type) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new TabViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tab, parent, false));
    }

}
