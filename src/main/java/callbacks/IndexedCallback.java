/*
 * Handles the responses of the assistant API calls, with kind choosing how target is cast and
 * which of its fields the body fills. Kinds 0 and 1 store the fetched assistant or the new thread
 * on the AssistantManager and save a row for it through that manager's async tasks. Kind 2, and
 * any other value, hands the fetched messages to manager.callback. Kind 3 appends the Claude reply
 * to the session's messages and shows it. An empty body, and for kind 3 an empty content list, is
 * routed to onFailure, so every failure ends in one analytics event and a toast.
 */
package callbacks;

import android.widget.Toast;

import app.assistant.AssistantManager;
import app.assistant.AssistantSession;
import appsupport.Analytics;

import com.database.assistant.entity.AssistantDetails;
import com.database.assistant.entity.ThreadDetails;
import com.lib.main.google.model.request.assistant.CCRData;
import com.lib.main.google.model.response.assistant.CAResp;
import com.lib.main.google.model.response.assistant.CTResp;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;
import com.lib.main.google.model.response.assistant.message.FetchMsgResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the assistant calls; kind picks the call: 0 fetch assistant, 1 create
 * thread, 2 thread messages (AssistantManager), 3 Claude chat (AssistantSession).
 */
public final class IndexedCallback implements Callback {
    /**
     * AssistantManager for kinds 0 to 2, AssistantSession for kind 3; a mismatch with kind fails
     * at the cast.
     */
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        // Kind 3 has no progress dialog to close, so it is handled before the AssistantManager
        // cast.
        if (kind == 3) {
            AssistantSession session = (AssistantSession) target;
            ClaudeRespData reply = (ClaudeRespData) body;
            if (reply == null || reply.content == null || reply.content.isEmpty()) {
                // The status code becomes the message: a body-less 500 response shows the toast
                // "Error :- HTTP 500" followed by a retry line.
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }
            CCRData data = new CCRData();
            data.role = "assistant";
            data.content = reply.content.get(0).text;
            // Only the first content block's text is kept, appended as an "assistant" turn after
            // the earlier messages.
            session.messages.add(data);
            session.chatView.onClaudeReply(reply);
            return;
        }
        AssistantManager manager = (AssistantManager) target;
        // Dismissed before the body check, so the dialog closes on success and failure alike.
        if (manager.progressDialog != null) manager.progressDialog.dismiss();
        if (body == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (kind == 0) {
            manager.assistantResp = (CAResp) body;
            Analytics.logEvent(manager.assistantResp.id, "", 0L, "event_app_assistant_fetched");
            // commit writes the id synchronously, before the database insert is queued.
            manager.preferences.editor.putString(manager.preferences.assistantIdKey, manager.assistantResp.id).commit();
            AssistantDetails details = new AssistantDetails();
            details.assistant_id = manager.assistantResp.id;
            details.name = manager.assistantResp.name;
            details.description = manager.assistantResp.description;
            details.model = manager.assistantResp.model;
            details.instruction = manager.assistantResp.instructions;
            details.created_at = manager.assistantResp.created_at;
            manager.assistantTask.new AddAssistantInDB(manager.activity, details).execute();
        } else if (kind == 1) {
            manager.threadResp = (CTResp) body;
            manager.threadId = manager.threadResp.id;
            ThreadDetails details = new ThreadDetails();
            details.thread_id = manager.threadResp.id;
            // The thread row takes its assistant id from the stored preference, not from the
            // response.
            details.assistant_id = manager.preferences.getAssistantId();
            details.template_id = manager.templateId;
            details.message = manager.topic;
            details.created_at = manager.threadResp.created_at;
            manager.threadTask.new InsertOrUpdateThreadInDB(details, false).execute();
        } else {
            manager.fetchMsgResp = (FetchMsgResp) body;
            manager.callback.onMessagesFetched(manager.fetchMsgResp, manager.mode, manager.threadDetails);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        android.app.Activity activity;
        if (kind == 3) {
            activity = ((AssistantSession) target).activity;
        } else {
            AssistantManager manager = (AssistantManager) target;
            if (manager.progressDialog != null) manager.progressDialog.dismiss();
            activity = manager.activity;
        }
        Analytics.logEvent("", "" + t.getMessage(), 0L, "event_app_assistant_error_occurred");
        Toast.makeText(activity, "Error :- " + t.getMessage() + "\nPlease retry", Toast.LENGTH_SHORT).show();
    }
}
