/*
 * Lists QuestionItem texts in the category bottom sheet and tags each row's itemView with its
 * position for a shared ClickListener built with code 7.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import listener.ClickListener;
import model.QuestionItem;

public final class CategoryBottomSheetAdapter extends RecyclerView.Adapter {

    public final ArrayList questions;
    public final CategoryBottomSheetListener listener;

    public CategoryBottomSheetAdapter(Activity activity, ArrayList<QuestionItem> arrayList, CategoryBottomSheetListener listener) {
        // The caller's list itself, so its current size and entries are read on every call.
        this.questions = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryBottomSheetViewHolder cmnBottomSheetViewHolder = (CategoryBottomSheetViewHolder) holder;
        ArrayList arrayList = questions;
        // A null entry is skipped, and the reused row keeps its previous text.
        if (arrayList.get(position) != null) {
            QuestionItem questionItem = (QuestionItem) arrayList.get(position);
            // "" + text turns a null text into the word null rather than throwing.
            cmnBottomSheetViewHolder.titleView.setText("" + questionItem.text);
            // The boxed position lets the click handler tell which question was tapped.
            cmnBottomSheetViewHolder.itemView.setTag(Integer.valueOf(position));
            cmnBottomSheetViewHolder.itemView.setOnClickListener(new ClickListener(this, 7));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int view_type) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new CategoryBottomSheetViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_bottom_sheet_dialog, parent, false));
    }

}
