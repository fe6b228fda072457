package handlers;

import android.view.View;

import app.billing.ui.OneTimePlansAdapter;
import app.billing.ui.SubPlansAdapter;

/**
 * Row tap of the plan lists: hands the row position, kept in the row's tag, to the adapter's listener.
 * Kind 2 is a one-time plan row, kind 3 a subscription plan row.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;

    public ClickListener(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        if (kind == 2) {
            ((OneTimePlansAdapter) adapter).listener.onPlanClicked(position);
        } else {
            ((SubPlansAdapter) adapter).listener.onPlanClicked(position);
        }
    }
}
