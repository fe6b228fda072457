/*
 * Shows a list of chat messages in a RecyclerView, each row holding both a user bubble and an
 * assistant bubble, with the message's role choosing which one is visible. An assistant message
 * with no content yet shows a typing animation. The newest assistant reply is typed out character
 * by character once, and its isAnimationDone flag keeps later binds showing the full text at once.
 * Copy and share buttons carry the row position as their tag and a ReplyActionListener, which
 * passes the message to actionListener.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.ai.book.summary.R;
import com.lib.main.google.model.response.assistant.message.CMResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AssistantTalkAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * The caller's list is stored by reference, so items added to it later are the ones counted
     * and bound.
     */
    public final ArrayList<CMResp> items;
    public final ChatActionListener actionListener;

    public AssistantTalkAdapter(Activity fragmentActivity, ArrayList<CMResp> inflationList, ChatActionListener listener) {
        this.items = inflationList;
        this.actionListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        AssistantViewHolder rowHolder = (AssistantViewHolder) holder;
        if (items.get(position) != null) {
            CMResp item = items.get(position);
            // Both bubbles are hidden first because holders are recycled; a role other than user
            // or assistant leaves the row with neither bubble showing.
            rowHolder.mainLayout.setVisibility(View.GONE);
            rowHolder.userLayout.setVisibility(View.GONE);
            // Any exception while filling the views, such as a missing role or content, is printed
            // and skipped, and the buttons below are still wired.
            try {
                if (item.role.equals("user")) {
                    rowHolder.userLayout.setVisibility(View.VISIBLE);
                    rowHolder.userText.setText("" + item.content.get(0).text.value.trim());
                } else if (item.role.equals("assistant")) {
                    rowHolder.userLayout.setVisibility(View.GONE);
                    rowHolder.mainLayout.setVisibility(View.VISIBLE);
                    // No content yet: the reply is still being generated
                    if (item.content == null) {
                        rowHolder.typingAnimation.setVisibility(View.VISIBLE);
                        rowHolder.responseSection.setVisibility(View.GONE);
                        // This return leaves the whole method, so the time and button setup below
                        // is skipped for this bind.
                        return;
                    }
                    rowHolder.typingAnimation.setVisibility(View.GONE);
                    rowHolder.responseSection.setVisibility(View.VISIBLE);
                    // Only the newest reply is typed out, and only once
                    if (position == getItemCount() - 1 && !item.isAnimationDone) {
                        if (item.content != null) {
                            rowHolder.replyText.setCharacterDelay(10L);
                            rowHolder.replyText.startTyping("" + item.content.get(0).text.value.trim());
                            items.get(position).isAnimationDone = true;
                            rowHolder.typingAnimation.setVisibility(View.GONE);
                            rowHolder.responseSection.setVisibility(View.VISIBLE);
                        }
                    } else if (item.content != null) {
                        rowHolder.replyText.setText("" + item.content.get(0).text.value.trim());
                    }
                    rowHolder.typingAnimation.setVisibility(View.GONE);
                }
                // The time shown is the message's own (created_at is in seconds).
                String timeString = new SimpleDateFormat("HH:mm:ss").format(new Date(item.created_at * 1000));
                rowHolder.replyTimeView.setText("" + timeString);
                rowHolder.userTimeView.setText("" + timeString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The position stored here is read back as an int by ReplyActionListener to find the
            // message.
            rowHolder.copyButton.setTag(position);
            rowHolder.copyButton.setOnClickListener(new ReplyActionListener(this, 0));
            rowHolder.shareButton.setTag(position);
            rowHolder.shareButton.setOnClickListener(new ReplyActionListener(this, 1));
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assistant_talk, parent, false);
        return new AssistantViewHolder(this, view);
    }
}
