/*
 * Single-method callback; the implementer branches on type to act on the ClaudeRespData reply it
 * receives.
 */
package app.chat.ui;

import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

/** Row actions of AssistantChatAdapter: 3 copy, 4 share. */
public interface ChatListener {
    void onClaudeResponse(ClaudeRespData data, int type);
}
