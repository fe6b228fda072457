/*
 * Fills onboarding feature rows from a list of FeatureItem, showing each item's text and tinting
 * the row icon with one fixed color. The activity is kept so its resources can supply that color.
 */
package app.chat.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import model.FeatureItem;

public final class FeatureAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<FeatureItem> items;

    public FeatureAdapter(Activity fragmentActivity, ArrayList<FeatureItem> explanationList) {
        this.activity = fragmentActivity;
        this.items = explanationList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder rowHolder = (FeatureViewHolder) holder;
        // A null entry is not bound, so its row keeps whatever a recycled holder last showed.
        if (items.get(position) != null) {
            FeatureItem item = items.get(position);
            int colorId = R.color.on_boarding_feature_icon_color;
            // Concatenating with an empty string means a null text shows as the word null.
            rowHolder.titleView.setText("" + item.text);
            // SRC_IN replaces the icon's colors with the tint while keeping its transparent areas.
            rowHolder.iconView.setColorFilter(activity.getResources().getColor(colorId), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_obs_first, parent, false);
        return new FeatureViewHolder(this, view);
    }
}
