/*
 * Looks up the views of one row_home_category_items tile for CategoryAdapter.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled from the item's icon resource id.
     */
    public final ImageView backgroundImage;
    /**
     * Receives the position tag and the click listener, in place of itemView.
     */
    public final RelativeLayout root;
    /**
     * Shows the category title, or the word null for a null title.
     */
    public final AppCompatTextView title;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        CardView card = (CardView) view.findViewById(R.id.cvHomeCategory);
        root = (RelativeLayout) view.findViewById(R.id.rlHomeCategory);
        backgroundImage = (ImageView) view.findViewById(R.id.imvCatBGImage);
        title = (AppCompatTextView) view.findViewById(R.id.txtCatTitle);
    }

}
