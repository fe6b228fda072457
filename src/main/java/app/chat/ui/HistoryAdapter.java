/*
 * Shows saved HistoryDetails messages in the email template row layout with the icon hidden, and
 * tags each row with its position for a shared ClickListener built with code 9.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;
import com.database.entity.HistoryDetails;

import java.util.List;

import listener.ClickListener;

public final class HistoryAdapter extends RecyclerView.Adapter {

    public final List histories;
    public final HistoryListener listener;

    public HistoryAdapter(Activity activity, List<HistoryDetails> list, HistoryListener listener) {
        this.histories = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Reads the live size of the caller's list on each call.
        return this.histories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        List list = histories;
        if (list.get(position) != null) {
            HistoryDetails historyDetails = (HistoryDetails) list.get(position);
            // The shared layout has an icon slot; hiding it on every bind keeps reused rows
            // without an icon.
            historyViewHolder.icon.setVisibility(View.GONE);
            // "" + message turns a null message into the word null.
            historyViewHolder.title.setText("" + historyDetails.message);
            historyViewHolder.itemView.setTag(Integer.valueOf(position));
            historyViewHolder.itemView.setOnClickListener(new ClickListener(this, 9));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int view_type) {
        // This is the same layout EmailAdapter uses, which is why HistoryViewHolder looks up the
        // same view ids.
        return new HistoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_email_template, parent, false));
    }

}
