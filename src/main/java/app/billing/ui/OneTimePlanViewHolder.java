/*
 * Caches the views of one one-time purchase row, so the adapter's bind step can fill the title,
 * description, price, selection icon, background layout and badge text without looking them up
 * again.
 */
package app.billing.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class OneTimePlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView desc;
    public final AppCompatImageView icon;
    public final LinearLayoutCompat layout;
    public final AppCompatTextView mostPopular;
    public final AppCompatTextView price;
    public final AppCompatTextView title;

    /**
     * Each lookup casts to the widget type that the row layout must declare for that id. A view of
     * a different type fails with a ClassCastException when the holder is created.
     */
    public OneTimePlanViewHolder(OneTimePlansAdapter adapter, View itemView) {
        super(itemView);
        this.layout = (LinearLayoutCompat) itemView.findViewById(R.id.llOneTimeRowMainLayout);
        this.icon = (AppCompatImageView) itemView.findViewById(R.id.imvPlanSelectIcon);
        this.title = (AppCompatTextView) itemView.findViewById(R.id.txtPlanTitle);
        this.desc = (AppCompatTextView) itemView.findViewById(R.id.txtPlanDesc);
        this.price = (AppCompatTextView) itemView.findViewById(R.id.txtPlanPrice);
        this.mostPopular = (AppCompatTextView) itemView.findViewById(R.id.txtMostPopular);
    }
}
