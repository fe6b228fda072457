/*
 * Lists EmailItem titles, each with one of seven template icons chosen by row position, and tags
 * each row with its position for a shared ClickListener built with code 11.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import listener.ClickListener;
import model.EmailItem;

public final class EmailAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final EmailListener listener;

    public EmailAdapter(Activity activity, ArrayList<EmailItem> arrayList, EmailListener listener) {
        this.items = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Reads the live size of the caller's list on each call.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmailViewHolder etViewHolder = (EmailViewHolder) holder;
        ArrayList arrayList = items;
        // A null entry leaves the reused holder as it was.
        if (arrayList.get(position) != null) {
            EmailItem trendingItem = (EmailItem) arrayList.get(position);
            // The first eleven rows cycle through the seven template icons
            switch (position) {
                case 0:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_1);
                    break;
                case 1:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_2);
                    break;
                case 2:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_3);
                    break;
                case 3:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_4);
                    break;
                case 4:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_5);
                    break;
                case 5:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_6);
                    break;
                case 6:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_7);
                    break;
                // From position 7 the icon sequence restarts, so position 9 gives icon 3, that is
                // 9 minus 7 plus 1.
                case 7:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_1);
                    break;
                case 8:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_2);
                    break;
                case 9:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_3);
                    break;
                // Position 10 is the last case; from 11 on no case matches, setImageResource is
                // not called, and the icon keeps what the reused view last showed.
                case 10:
                    etViewHolder.icon.setImageResource(R.mipmap.ic_et_icon_4);
                    break;
            }
            // "" + title turns a null title into the word null rather than throwing.
            etViewHolder.title.setText("" + trendingItem.title);
            // The boxed position lets the click handler find which template row was tapped.
            etViewHolder.itemView.setTag(Integer.valueOf(position));
            etViewHolder.itemView.setOnClickListener(new ClickListener(this, 11));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int view_type) {
        // HistoryAdapter inflates this same layout; attachToRoot is false because RecyclerView
        // attaches rows itself.
        return new EmailViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_email_template, parent, false));
    }

}
