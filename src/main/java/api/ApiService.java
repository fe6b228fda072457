/*
 * Retrofit interface to the backend, with paths relative to the base URL given to ApiClient. It
 * covers one-shot chat generation, assistant lookup, thread creation, adding and listing messages,
 * and Claude chat.
 */
package api;

import com.lib.main.google.model.request.FirebaseAPIRequest;
import com.lib.main.google.model.request.assistant.CMLRequest;
import com.lib.main.google.model.request.assistant.ClaudeChatRequest;
import com.lib.main.google.model.response.ChatResp;
import com.lib.main.google.model.response.assistant.CAResp;
import com.lib.main.google.model.response.assistant.CTResp;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;
import com.lib.main.google.model.response.assistant.message.FetchMsgResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's calls: one-shot text generation, the assistant (assistant, thread, messages) and
 * the Claude chat.
 */
public interface ApiService {
    @POST("chat")
    Call<ChatResp> getChatResponse(@Body FirebaseAPIRequest request);

    /**
     * assistantId fills the {id} path segment; fetchMessages fills {threadId} the same way.
     */
    @GET("assistants/{id}")
    Call<CAResp> fetchAssistant(@Path("id") String assistantId);

    /**
     * Sends no body; the new thread's details come back in CTResp.
     */
    @POST("threads")
    Call<CTResp> createThread();

    /**
     * Unlike fetchMessages, this call has no thread in its path; only the CMLRequest body is sent.
     */
    @POST("threads/messages")
    Call<FetchMsgResp> createMessage(@Body CMLRequest request);

    @GET("threads/{threadId}/messages")
    Call<FetchMsgResp> fetchMessages(@Path("threadId") String threadId);

    @POST("claude/messages")
    Call<ClaudeRespData> claudeChat(@Body ClaudeChatRequest request);
}
