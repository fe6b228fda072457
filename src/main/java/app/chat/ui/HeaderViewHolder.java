/*
 * Looks up the views of one row_home_header_items card for HeaderAdapter.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * The card's background colour is parsed from the item's bgColor.
     */
    public final CardView card;
    /**
     * Receives the position tag and the click listener, in place of itemView.
     */
    public final LinearLayoutCompat container;
    public final ImageView icon;
    /**
     * Its text colour is parsed from the item's textColor.
     */
    public final AppCompatTextView title;

    public HeaderViewHolder(HeaderAdapter headerAdapter, View view) {
        super(view);
        card = (CardView) view.findViewById(R.id.cvHomeHeader);
        container = (LinearLayoutCompat) view.findViewById(R.id.llHomeHeader);
        icon = (ImageView) view.findViewById(R.id.imvHHIcon);
        title = (AppCompatTextView) view.findViewById(R.id.txtHHTitle);
    }

}
