/*
 * Binds CategoryItem entries to home category tiles. Each tile gets an image from the item's
 * resource id and a title, and its root layout is tagged with its position for a shared
 * ClickListener built with code 6.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import listener.ClickListener;
import model.CategoryItem;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final int columnCount;
    public final ArrayList categories;
    public final CategoryListener listener;

    public CategoryAdapter(Activity activity, int numberOfColumns, ArrayList<CategoryItem> arrayList, CategoryListener listener) {
        this.columnCount = numberOfColumns;
        this.categories = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Reads the live size of the caller's list on each call.
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        ArrayList arrayList = categories;
        // A null entry is skipped, and the reused tile keeps what it last showed.
        if (arrayList.get(position) != null) {
            CategoryItem categoryItem = (CategoryItem) arrayList.get(position);
            // icon is used as a drawable resource id.
            categoryViewHolder.backgroundImage.setImageResource(categoryItem.icon);
            // "" + title shows the text null for a null title instead of throwing.
            categoryViewHolder.title.setText("" + categoryItem.title);
            // The tag and the click listener are placed on the root layout inside the card, not on
            // itemView.
            categoryViewHolder.root.setTag(Integer.valueOf(position));
            categoryViewHolder.root.setOnClickListener(new ClickListener(this, 6));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int view_type) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new CategoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_category_items, parent, false));
    }

}
