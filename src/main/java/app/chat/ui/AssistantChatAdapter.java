/*
 * Binds a chat transcript of ClaudeRespData entries to rows that each contain both a user bubble
 * and an assistant bubble, and shows only the bubble that matches the entry's role. An assistant
 * entry with null content shows a typing animation. The newest assistant reply is typed out once
 * through CustomTypeWriter, and later binds set its text directly. The copy and share buttons
 * carry the row position as a tag and pass clicks to ChatActionClickListener, which reads messages
 * and listener back from this adapter.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AssistantChatAdapter extends RecyclerView.Adapter {

    /**
     * Read by ChatActionClickListener, which casts it to SharedCallback before calling it.
     */
    public final ChatListener listener;
    /**
     * This is the caller's list itself, not a copy, so outside changes show on the next bind;
     * isAnimationDone is written back into its entries.
     */
    public final ArrayList messages;

    public AssistantChatAdapter(Activity activity, ArrayList<ClaudeRespData> arrayList, ChatListener listener) {
        this.messages = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssistantChatViewHolder assistantChatViewHolder = (AssistantChatViewHolder) holder;
        ArrayList arrayList = messages;
        if (arrayList.get(position) != null) {
            ClaudeRespData responseItem = (ClaudeRespData) arrayList.get(position);
            // Both sections are hidden first so a reused holder drops the previous row's bubble; a
            // role other than user or assistant ends with both hidden.
            assistantChatViewHolder.assistantMain.setVisibility(View.GONE);
            assistantChatViewHolder.userMain.setVisibility(View.GONE);
            try {
                if (responseItem.role.equals("user")) {
                    assistantChatViewHolder.userMain.setVisibility(View.VISIBLE);
                    // Only the first content block is shown; null content throws here, and the
                    // catch below then skips the time stamps.
                    assistantChatViewHolder.userMessage.setText("" + responseItem.content.get(0).text.trim());
                } else if (responseItem.role.equals("assistant")) {
                    assistantChatViewHolder.userMain.setVisibility(View.GONE);
                    assistantChatViewHolder.assistantMain.setVisibility(View.VISIBLE);
                    if (responseItem.content == null) {
                        assistantChatViewHolder.typingAnimation.setVisibility(View.VISIBLE);
                        assistantChatViewHolder.responseSection.setVisibility(View.GONE);
                        // Returning here skips the time stamps and the copy and share wiring until
                        // the entry is bound again with content.
                        return;
                    }
                    assistantChatViewHolder.typingAnimation.setVisibility(View.GONE);
                    assistantChatViewHolder.responseSection.setVisibility(View.VISIBLE);
                    // Only the newest reply is typed out, and only once
                    if (position == arrayList.size() - 1 && !responseItem.isAnimationDone) {
                        if (responseItem.content != null) {
                            // Example with four entries: index 3 is typed while its
                            // isAnimationDone is false; once a fifth entry is added, index 3 is no
                            // longer last and takes the setText branch.
                            assistantChatViewHolder.replyText.setCharacterDelay(10L);
                            // The entry is marked done right after typing starts, so a rebind of
                            // the same row, such as after scrolling, shows the full text at once
                            // instead of restarting.
                            assistantChatViewHolder.replyText.startTyping("" + responseItem.content.get(0).text.trim());
                            ((ClaudeRespData) arrayList.get(position)).isAnimationDone = true;
                            assistantChatViewHolder.typingAnimation.setVisibility(View.GONE);
                            assistantChatViewHolder.responseSection.setVisibility(View.VISIBLE);
                        }
                    } else if (responseItem.content != null) {
                        // Older replies, and the newest one once its typing has started, get their
                        // full trimmed text in one step.
                        assistantChatViewHolder.replyText.setText("" + responseItem.content.get(0).text.trim());
                    }
                    assistantChatViewHolder.typingAnimation.setVisibility(View.GONE);
                }
                // Shows the message's own time.
                String format = new SimpleDateFormat("HH:mm:ss").format(new Date(responseItem.timestamp));
                // Both time views get the same text because only one bubble is visible; Date reads
                // the timestamp as milliseconds since the epoch, formatted in the device's default
                // zone.
                assistantChatViewHolder.replyTime.setText("" + format);
                assistantChatViewHolder.userMessageTime.setText("" + format);
            } catch (Exception e) {
                // An exception in the role branches is only printed, so binding goes on and the
                // buttons below are still wired.
                e.printStackTrace();
            }
            // The position tag is how ChatActionClickListener finds the entry; each bind sets a
            // fresh listener, with action 0 for copy and 1 for share.
            assistantChatViewHolder.copyButton.setTag(position);
            assistantChatViewHolder.copyButton.setOnClickListener(new ChatActionClickListener(this, 0));
            assistantChatViewHolder.shareButton.setTag(position);
            assistantChatViewHolder.shareButton.setOnClickListener(new ChatActionClickListener(this, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int view_type) {
        // One layout serves every row whatever the view type; attachToRoot false leaves attaching
        // the row to RecyclerView.
        return new AssistantChatViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assistant_talk, parent, false));
    }

}
