/*
 * Single-method callback; the implementer branches on type to decide what to do with the CMResp
 * message it receives.
 */
package app.chat.ui;

import com.lib.main.google.model.response.assistant.message.CMResp;

/** Row actions of AssistantTalkAdapter: 3 copy, 4 share. */
public interface ChatActionListener {
    void onMessageResponse(CMResp resp, int type);
}
