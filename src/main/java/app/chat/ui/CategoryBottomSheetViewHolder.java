/*
 * Holds the question title view of one row_category_bottom_sheet_dialog row for
 * CategoryBottomSheetAdapter.
 */
package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class CategoryBottomSheetViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set from the item's text on each bind.
     */
    public final AppCompatTextView titleView;

    public CategoryBottomSheetViewHolder(CategoryBottomSheetAdapter categoryBottomSheetAdapter, View view) {
        super(view);
        titleView = (AppCompatTextView) view.findViewById(R.id.txtQuestionTitle);
    }

}
