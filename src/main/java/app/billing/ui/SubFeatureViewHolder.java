/*
 * Holds the title text and icon views of one subscription feature row, looked up once so
 * SubFeaturesAdapter can set their text and tint on every bind.
 */
package app.billing.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class SubFeatureViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView title;
    public final AppCompatImageView icon;

    public SubFeatureViewHolder(SubFeaturesAdapter adapter, View itemView) {
        super(itemView);
        this.title = (AppCompatTextView) itemView.findViewById(R.id.txtFeatureTitle);
        this.icon = (AppCompatImageView) itemView.findViewById(R.id.imvIcon1);
    }
}
