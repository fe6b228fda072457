/*
 * Keeps the title and icon views of one feature row, found once by id when the row is created.
 */
package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.ai.book.summary.R;

public final class FeatureViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;

    public FeatureViewHolder(FeatureAdapter adapter, View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txtTitle);
        iconView = itemView.findViewById(R.id.imvIcon);
    }
}
