/*
 * Fills home header cards from HeaderItem entries. Background and text colours are parsed from
 * colour strings, and the icon comes from a resource id. Each card's inner container is tagged
 * with its position for a shared ClickListener built with code 8.
 */
package app.chat.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import listener.ClickListener;
import model.HeaderItem;

public final class HeaderAdapter extends RecyclerView.Adapter {

    public final ArrayList headers;
    public final HeaderClickListener listener;

    public HeaderAdapter(Activity activity, ArrayList<HeaderItem> arrayList, HeaderClickListener listener) {
        this.headers = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.headers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        ArrayList arrayList = headers;
        if (arrayList.get(position) != null) {
            HeaderItem headerItem = (HeaderItem) arrayList.get(position);
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#FF0000" gives red;
            // a malformed string throws IllegalArgumentException, and this method does not catch
            // it.
            headerViewHolder.card.setCardBackgroundColor(Color.parseColor(headerItem.bgColor));
            // icon is used as a drawable resource id.
            headerViewHolder.icon.setImageResource(headerItem.icon);
            headerViewHolder.title.setText("" + headerItem.title);
            headerViewHolder.title.setTextColor(Color.parseColor(headerItem.textColor));
            // The tag and the click listener go on the inner container rather than itemView.
            headerViewHolder.container.setTag(Integer.valueOf(position));
            headerViewHolder.container.setOnClickListener(new ClickListener(this, 8));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int view_type) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new HeaderViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_header_items, parent, false));
    }

}
