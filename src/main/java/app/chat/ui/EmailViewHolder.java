/*
 * Holds the icon and title views of one row_email_template row for EmailAdapter.
 */
package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

public final class EmailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives one of the seven template icons, chosen by row position.
     */
    public final AppCompatImageView icon;
    /**
     * Set from the item's title on each bind.
     */
    public final AppCompatTextView title;

    public EmailViewHolder(EmailAdapter emailTemplateAdapter, View view) {
        super(view);
        icon = (AppCompatImageView) view.findViewById(R.id.imvETIcon);
        title = (AppCompatTextView) view.findViewById(R.id.txtETTitle);
    }

}
