/*
 * Handles taps on the chat copy and share buttons. It reads the row position from the clicked
 * view's tag, fetches that ClaudeRespData from the adapter's messages, and passes it to the
 * adapter's listener as a SharedCallback with code 3 or 4. The tag must be the Integer position
 * that AssistantChatAdapter set, and that position must still be in range when the tap arrives.
 */
package app.chat.ui;

import android.view.View;

import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import app.session2.SharedCallback;

public final class ChatActionClickListener implements View.OnClickListener {

    /**
     * AssistantChatAdapter passes 0 for copy and 1 for share; any non-zero value takes the default
     * branch.
     */
    public final int action;
    public final AssistantChatAdapter adapter;

    public ChatActionClickListener(AssistantChatAdapter assistantChatAdapter, int action) {
        this.action = action;
        adapter = assistantChatAdapter;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AssistantChatAdapter adapter = this.adapter;
        // 0 is the copy button, anything else the share button
        switch (action) {
            case 0:
                // Unboxing throws NullPointerException if the tag was never set on this view.
                int position = (Integer) view.getTag();
                ChatListener chatListener = adapter.listener;
                ClaudeRespData responseItem = (ClaudeRespData) adapter.messages.get(position);
                // Fails with ClassCastException unless the adapter's listener is a
                // SharedCallback.
                SharedCallback chatActionHandler = (SharedCallback) chatListener;
                // The two branches differ only in this trailing code: 3 here, 4 in the default
                // branch.
                chatActionHandler.onClaudeResponse(responseItem, 3);
                return;
            default:
                int position2 = (Integer) view.getTag();
                ChatListener chatListener2 = adapter.listener;
                ClaudeRespData obj = (ClaudeRespData) adapter.messages.get(position2);
                SharedCallback chatActionHandler2 = (SharedCallback) chatListener2;
                chatActionHandler2.onClaudeResponse(obj, 4);
                return;
        }
    }

}
