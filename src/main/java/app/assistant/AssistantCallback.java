/*
 * Receives assistant-flow results: assistant ready, no thread found, or fetched messages with the
 * request mode and thread.
 */
package app.assistant;

import com.database.assistant.entity.ThreadDetails;
import com.lib.main.google.model.response.assistant.message.FetchMsgResp;

public interface AssistantCallback {
    void onAssistantReady();

    void onNoThread();

    void onMessagesFetched(FetchMsgResp response, String mode, ThreadDetails threadDetails);
}
