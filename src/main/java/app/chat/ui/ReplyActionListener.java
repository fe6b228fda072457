/*
 * Handles taps on the copy and share buttons of a chat row, turning the button's tagged position
 * back into a message and passing it with an action code to the adapter's listener.
 */
package app.chat.ui;

import android.view.View;

import com.lib.main.google.model.response.assistant.message.CMResp;

import app.session2.SharedCallback;

public final class ReplyActionListener implements View.OnClickListener {
    public final int actionType;
    public final AssistantTalkAdapter adapter;

    public ReplyActionListener(AssistantTalkAdapter adapter, int action) {
        this.actionType = action;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Action 0 is the copy button and becomes code 3; any other value, such as the share
        // button's 1, becomes code 4.
        switch (this.actionType) {
            case 0:
                handleAction(v, adapter, 3);
                break;
            default:
                handleAction(v, adapter, 4);
                break;
        }
    }

    private void handleAction(View v, AssistantTalkAdapter adapter, int actionType) {
        int position = (int) v.getTag();
        ChatActionListener chatActionListener = adapter.actionListener;
        CMResp item = adapter.items.get(position);
        ((SharedCallback) chatActionListener).onMessageResponse(item, actionType);
    }
}
