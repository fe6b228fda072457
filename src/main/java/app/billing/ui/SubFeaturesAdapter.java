/*
 * Lists subscription features, with each row showing a SubFeatures title in fixed text and icon
 * colors from resources. Rows are inflated from row_sub_features into SubFeatureViewHolder.
 * Binding reads the feature at the position from the list shared with the caller.
 */
package app.billing.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;
import com.billing.model.SubFeatures;

import java.util.ArrayList;

public final class SubFeaturesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList features;

    public SubFeaturesAdapter(Context context, ArrayList<SubFeatures> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public final int getItemCount() {
        return this.features.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubFeatureViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_features, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubFeatureViewHolder subFeatureViewHolder = (SubFeatureViewHolder) viewHolder;
        // Null entries still count in getItemCount but are skipped here, which leaves the holder's
        // previous content.
        if (this.features.get(i) != null) {
            SubFeatures subFeatures = (SubFeatures) this.features.get(i);
            subFeatureViewHolder.title.setText("" + subFeatures.title);
            subFeatureViewHolder.title.setTextColor(this.context.getResources().getColor(R.color.sub_features_text_color));
            // SRC_IN keeps the icon's shape and alpha but replaces its colors with the single
            // tint.
            subFeatureViewHolder.icon.setColorFilter(this.context.getResources().getColor(R.color.sub_features_icon_color), PorterDuff.Mode.SRC_IN);
        }
    }
}
