/*
 * Caches the views of one subscription plan row: name, free-trial note, price, struck-through
 * original price, badge, saving label and the background layout. SubPlansAdapter fills them on
 * each bind, so the lookups happen once per holder rather than once per row shown.
 */
package app.billing.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class SubPlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView freeTrial;
    public final LinearLayoutCompat layout;
    public final AppCompatTextView mostPopular;
    public final AppCompatTextView name;
    public final AppCompatTextView originalPrice;
    public final AppCompatTextView price;
    public final AppCompatTextView saving;

    /**
     * A view id absent from row_sub_plans leaves its field null, and a view of another type fails
     * the cast here.
     */
    public SubPlanViewHolder(SubPlansAdapter adapter, View itemView) {
        super(itemView);
        this.layout = (LinearLayoutCompat) itemView.findViewById(R.id.llSubPlanMain);
        this.name = (AppCompatTextView) itemView.findViewById(R.id.txtPlanName);
        this.freeTrial = (AppCompatTextView) itemView.findViewById(R.id.txtFreeTrial);
        this.price = (AppCompatTextView) itemView.findViewById(R.id.txtPlanPrice);
        this.originalPrice = (AppCompatTextView) itemView.findViewById(R.id.txtOriginalPrice);
        this.mostPopular = (AppCompatTextView) itemView.findViewById(R.id.txtSubMostPopular);
        this.saving = (AppCompatTextView) itemView.findViewById(R.id.txtSaving);
    }
}
