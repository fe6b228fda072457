/*
 * Shows subscription products as selectable rows. For each ProductData it builds a price label
 * with a period suffix chosen by product id and shows or hides the free-trial note. It bolds the
 * name and price on unselected rows and picks one badge label by priority. It also shows a
 * struck-through original price set at five times the real price, beside a fixed saving label.
 * Each row is tagged with its position and given a click handler built from this adapter, and the
 * plan list is held by reference.
 */
package app.billing.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;
import com.billing.model.ProductData;

import java.util.ArrayList;
import java.util.Currency;

import strings.StringHelper;

public final class SubPlansAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final SubPlanListener listener;
    public final ArrayList plans;

    public SubPlansAdapter(Activity activity, ArrayList<ProductData> plans, SubPlanListener listener) {
        this.activity = activity;
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubPlanViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_plans, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holds the price label built by the id chain below, which is then set on the price view.
        String str;
        SubPlanViewHolder subPlanViewHolder = (SubPlanViewHolder) viewHolder;
        if (this.plans.get(i) != null) {
            ProductData productData = (ProductData) this.plans.get(i);
            subPlanViewHolder.name.setText(productData.title);
            // The view is made visible here, but the isFreeTrialAvailable check below sets its
            // final visibility.
            subPlanViewHolder.freeTrial.setVisibility(View.VISIBLE);
            subPlanViewHolder.freeTrial.setText(productData.freeTrialText);
            // productId must be non-null or equals throws. Known ids add a period suffix; for
            // example, weekly_subscription with a price of $1.99 gives $1.99/Weekly, and any other
            // id shows the bare formatted price.
            if (productData.productId.equals("weekly_subscription")) {
                StringBuilder m = StringHelper.builderOf(productData.formattedPrice);
                m.append("/Weekly");
                str = m.toString();
            } else if (productData.productId.equals("annual_subscription")) {
                StringBuilder m2 = StringHelper.builderOf(productData.formattedPrice);
                m2.append("/Yearly");
                str = m2.toString();
            } else if (productData.productId.equals("lifetime_subscription")) {
                StringBuilder m3 = StringHelper.builderOf(productData.formattedPrice);
                m3.append("/Lifetime");
                str = m3.toString();
            } else if (productData.productId.equals("monthly_subscription")) {
                StringBuilder m4 = StringHelper.builderOf(productData.formattedPrice);
                m4.append("/Monthly");
                str = m4.toString();
            } else if (productData.productId.equals("sixmonths_subscription")) {
                StringBuilder m5 = StringHelper.builderOf(productData.formattedPrice);
                m5.append("/Half-yearly");
                str = m5.toString();
            } else if (productData.productId.equals("threemonths_subscription")) {
                StringBuilder m6 = StringHelper.builderOf(productData.formattedPrice);
                m6.append("/Quarterly");
                str = m6.toString();
            } else {
                str = productData.formattedPrice;
            }
            subPlanViewHolder.price.setText(str);
            if (productData.isFreeTrialAvailable) {
                subPlanViewHolder.freeTrial.setVisibility(View.VISIBLE);
            } else {
                subPlanViewHolder.freeTrial.setVisibility(View.GONE);
            }
            // Unselected rows wrap the name and price text set earlier in this bind in bold; for
            // example, $1.99/Weekly becomes <b>$1.99/Weekly</b> before parsing. Selected rows keep
            // the plain text.
            if (productData.isPlanSelected) {
                subPlanViewHolder.layout.setBackgroundResource(R.drawable.sub_plan_selected_bg);
            } else {
                subPlanViewHolder.layout.setBackgroundResource(R.drawable.sub_plan_non_selected_bg);
                AppCompatTextView appCompatTextView = subPlanViewHolder.name;
                appCompatTextView.setText(Html.fromHtml("<b>" + subPlanViewHolder.name.getText().toString().trim() + "</b> "));
                subPlanViewHolder.price.setText(Html.fromHtml("<b>" + subPlanViewHolder.price.getText().toString().trim() + "</b> "));
            }
            // Badge priority is purchased, then the lifetime product, then most popular, and with
            // none of these the badge is hidden. Unlike the one-time adapter, every branch that
            // shows the badge sets its own text.
            if (productData.isPurchased) {
                subPlanViewHolder.mostPopular.setVisibility(View.VISIBLE);
                subPlanViewHolder.mostPopular.setText(this.activity.getResources().getString(R.string.label_current_plan));
            } else if (productData.productId.equals("lifetime_subscription")) {
                subPlanViewHolder.mostPopular.setVisibility(View.VISIBLE);
                subPlanViewHolder.mostPopular.setText(this.activity.getResources().getString(R.string.label_one_time_offer));
            } else if (productData.isMostPopular) {
                subPlanViewHolder.mostPopular.setVisibility(View.VISIBLE);
                subPlanViewHolder.mostPopular.setText(this.activity.getResources().getString(R.string.label_most_popular));
            } else {
                subPlanViewHolder.mostPopular.setVisibility(View.GONE);
            }
            // This runs last, so an expired plan shows the expired label over any badge picked
            // above.
            if (productData.isPlanExpired) {
                subPlanViewHolder.mostPopular.setVisibility(View.VISIBLE);
                subPlanViewHolder.mostPopular.setText(this.activity.getResources().getString(R.string.label_expired));
            }
            // The struck-through "original" price is five times the actual price
            double d = productData.priceAmountMicros;
            // Micros are millionths of a unit, e.g. 4,990,000 gives 4.99, times 5 gives 24.95.
            double d2 = (d / 1000000.0d) * 5.0d;
            // The fixed 80% matches the five-times rule, since the real price is one fifth of the
            // original; for example, 4.99 against 24.95.
            subPlanViewHolder.saving.setText("Save 80%");
            // Currency.getInstance throws IllegalArgumentException for a code it does not know.
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so 24.95
            // never shows as 24,95.
            subPlanViewHolder.originalPrice.setText(Currency.getInstance(productData.priceCurrencyCode).getSymbol() + String.format(java.util.Locale.US, "%.2f", d2));
            // The base flags come from the price view, not the original price view.
            subPlanViewHolder.originalPrice.setPaintFlags(subPlanViewHolder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            subPlanViewHolder.saving.setBackgroundResource(R.drawable.offer_percentage_bg);
            // The tag is set again on each bind since holders move between positions. The handler
            // is given this adapter and the number 3.
            subPlanViewHolder.itemView.setTag(Integer.valueOf(i));
            subPlanViewHolder.itemView.setOnClickListener(new listener.ClickListener(this, 3));
        }
    }
}
