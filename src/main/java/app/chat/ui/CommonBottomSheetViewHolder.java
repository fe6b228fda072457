/*
 * Holds the question title view of one row_cmn_bottom_sheet_dialog row for
 * CommonBottomSheetAdapter.
 */
package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class CommonBottomSheetViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView questionTitle;

    public CommonBottomSheetViewHolder(CommonBottomSheetAdapter commonBottomSheetAdapter, View view) {
        super(view);
        // Uses the same id as the category bottom sheet row.
        questionTitle = (AppCompatTextView) view.findViewById(R.id.txtQuestionTitle);
    }

}
