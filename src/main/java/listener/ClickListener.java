/*
 * One OnClickListener class serves many adapters. It reads the clicked row's position from the
 * view tag. Then, by kind, it casts adapter to the matching adapter type and calls that adapter's
 * listener field. Kinds not listed, such as 1 or 4, do nothing.
 */
package listener;

import android.view.View;

import app.billing.ui.OneTimePlansAdapter;
import app.billing.ui.SubPlansAdapter;
import app.chat.ui.CategoryAdapter;
import app.chat.ui.CategoryBottomSheetAdapter;
import app.chat.ui.CommonBottomSheetAdapter;
import app.chat.ui.EmailAdapter;
import app.chat.ui.HeaderAdapter;
import app.chat.ui.HistoryAdapter;
import app.chat.ui.TabAdapter;

/**
 * Row click of the list adapters: the row's tag holds its position, and kind names the adapter
 * whose listener gets it.
 */
public final class ClickListener implements View.OnClickListener {

    public final Object adapter;
    public final int kind;

    /**
     * kind is fixed at construction, so one instance always dispatches to the same adapter type.
     */
    public ClickListener(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The adapter must set an Integer tag when binding; a missing tag throws
        // NullPointerException on unboxing.
        int position = (Integer) view.getTag();
        // adapter must be of the type its kind names, or the cast throws ClassCastException.
        switch (kind) {
            case 2:
                ((OneTimePlansAdapter) adapter).listener.onPlanClicked(position);
                break;
            case 3:
                ((SubPlansAdapter) adapter).listener.onPlanClicked(position);
                break;
            case 5:
                ((CommonBottomSheetAdapter) adapter).listener.onItemClick(position);
                break;
            case 6:
                // The adapter's second argument (0 categories, 1 ask-about) tells the list apart.
                ((CategoryAdapter) adapter).listener.onItemSelected(position, ((CategoryAdapter) adapter).columnCount);
                break;
            case 7:
                ((CategoryBottomSheetAdapter) adapter).listener.onItemClick(position);
                break;
            case 8:
                ((HeaderAdapter) adapter).listener.onItemClick(position);
                break;
            case 9:
                ((HistoryAdapter) adapter).listener.onItemSelected(position);
                break;
            case 10:
                ((TabAdapter) adapter).listener.onItemSelected(position);
                break;
            case 11:
                ((EmailAdapter) adapter).listener.onItemClick(position);
                break;
        }
    }
}
