/*
 * Shows a list of one-time purchase products in a RecyclerView. onCreateViewHolder inflates a row
 * and wraps it in OneTimePlanViewHolder. onBindViewHolder copies the title, description and price
 * from the ProductData at that position, styles the row as selected or not, and picks the badge
 * label. It then tags the row with its position and attaches a click handler built from this
 * adapter. The list is shared with the caller by reference, so the caller's edits to it change
 * what the adapter shows once the adapter is notified.
 */
package app.billing.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;
import com.billing.model.ProductData;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class OneTimePlansAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final OneTimePlanListener listener;
    /**
     * This is a raw list, so each entry is cast to ProductData when bound, and any other element
     * type fails with a ClassCastException.
     */
    public final ArrayList plans;

    public OneTimePlansAdapter(Activity activity, ArrayList<ProductData> plans, OneTimePlanListener listener) {
        this.activity = activity;
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Null entries still count as rows, and bind leaves their holder as it was.
        return this.plans.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new OneTimePlanViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_one_time_purchase_plans, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OneTimePlanViewHolder oneTimePlanViewHolder = (OneTimePlanViewHolder) viewHolder;
        if (this.plans.get(i) != null) {
            Log.e("query_available_products", "inside adapter list not null");
            ProductData productData = (ProductData) this.plans.get(i);
            // Concatenating with an empty string turns each field into text, so a null field shows
            // as the word null.
            oneTimePlanViewHolder.title.setText("" + productData.title);
            oneTimePlanViewHolder.desc.setText("" + productData.desc);
            oneTimePlanViewHolder.price.setText("" + productData.formattedPrice);
            // Both branches set every styled view, so a recycled holder never keeps the look of
            // its previous row.
            if (productData.isPlanSelected) {
                oneTimePlanViewHolder.icon.setImageResource(R.mipmap.ic_checked);
                oneTimePlanViewHolder.icon.setColorFilter(ContextCompat.getColor(this.activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                oneTimePlanViewHolder.layout.setBackgroundResource(R.drawable.one_time_plan_selected_bg);
                oneTimePlanViewHolder.title.setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
                oneTimePlanViewHolder.desc.setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
                oneTimePlanViewHolder.price.setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
            } else {
                oneTimePlanViewHolder.icon.setImageResource(R.mipmap.ic_unchecked);
                oneTimePlanViewHolder.icon.setColorFilter(Color.parseColor("#aaaaaa"), PorterDuff.Mode.SRC_IN);
                oneTimePlanViewHolder.layout.setBackgroundResource(R.drawable.one_time_plan_non_selected_bg);
                oneTimePlanViewHolder.title.setTextColor(this.activity.getResources().getColor(R.color.one_time_plan_not_selected_text_color));
                oneTimePlanViewHolder.desc.setTextColor(this.activity.getResources().getColor(R.color.one_time_plan_not_selected_text_color));
                oneTimePlanViewHolder.price.setTextColor(this.activity.getResources().getColor(R.color.one_time_plan_not_selected_text_color));
            }
            // Purchased sets the text to "current plan", but the most popular branch only shows
            // the view and keeps any text left from an earlier bind.
            if (productData.isPurchased) {
                oneTimePlanViewHolder.mostPopular.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView = oneTimePlanViewHolder.mostPopular;
                appCompatTextView.setText("" + this.activity.getResources().getString(R.string.label_current_plan));
            } else if (productData.isMostPopular) {
                oneTimePlanViewHolder.mostPopular.setVisibility(View.VISIBLE);
            } else {
                oneTimePlanViewHolder.mostPopular.setVisibility(View.GONE);
            }
            // This is checked after the badge choice, so an expired plan shows the expired label
            // even if it is also purchased or most popular.
            if (productData.isPlanExpired) {
                oneTimePlanViewHolder.mostPopular.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView2 = oneTimePlanViewHolder.mostPopular;
                appCompatTextView2.setText("" + this.activity.getResources().getString(R.string.label_expired));
            }
            // The position is set again on each bind because holders are reused for other
            // positions, so the tag always matches the row now shown.
            oneTimePlanViewHolder.itemView.setTag(Integer.valueOf(i));
            oneTimePlanViewHolder.itemView.setOnClickListener(new listener.ClickListener(this, 2));
        }
    }
}
