/*
 * Holds the single title view of a row_tab row, whose text and colour TabAdapter sets on each
 * bind.
 */
package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class TabViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView tabTitle;

    public TabViewHolder(TabAdapter tabAdapter, View view) {
        super(view);
        tabTitle = (AppCompatTextView) view.findViewById(R.id.txtTabTitle);
    }

}
