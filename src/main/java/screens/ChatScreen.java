package screens;

import app.assistant.AssistantCallback;
import app.assistant.AssistantManager;
import app.chat.ui.CategoryBottomSheetListener;
import app.chat.ui.CommonBottomSheetListener;
import assistant.AssistantChatFragment;
import assistant.AssistantThreadFragment;
import com.database.assistant.entity.ThreadDetails;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;
import com.lib.main.google.model.response.assistant.message.CMResp;
import com.lib.main.google.model.response.assistant.message.FetchMsgResp;
import model.QuestionItem;
import ui.summary.CategoryBottomSheet;
import ui.summary.HomeCategoryBottomSheet;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listener of a chat screen or sheet; kind selects the role and target is the screen it acts on:
 * 16 Claude chat (AssistantChatFragment), 17 thread chat (AssistantThreadFragment), 18 question
 * rows of CategoryBottomSheet, 19 category rows of HomeCategoryBottomSheet.
 */
public final class ChatScreen implements CommonBottomSheetListener, CategoryBottomSheetListener, AssistantCallback {

    public final Object target;
    public final int kind;

    public ChatScreen(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position) {
        switch (kind) {
            case 18: {
                // The tapped question becomes the assistant's template and topic.
                CategoryBottomSheet sheet = (CategoryBottomSheet) target;
                QuestionItem item = sheet.items.get(position);
                sheet.templateId = item.id;
                sheet.topic = item.text;
                AssistantManager.getInstance().ensureAssistant(sheet.askClickListener);
                break;
            }
            case 19: {
                HomeCategoryBottomSheet sheet = (HomeCategoryBottomSheet) target;
                QuestionItem item = sheet.items.get(position);
                sheet.openGenerator(item.text, item.text, item.id);
                break;
            }
        }
    }

    /** Kind 16: the Claude reply fills the assistant placeholder, is saved, and takes one credit. */
    public final void onClaudeReply(ClaudeRespData reply) {
        AssistantChatFragment chat = (AssistantChatFragment) target;
        ClaudeRespData last = (ClaudeRespData) chat.messages.get(chat.messages.size() - 1);
        last.id = reply.id;
        last.content = reply.content;
        last.timestamp = System.currentTimeMillis();
        chat.saveChatMessage(chat.startTime, chat.chatMode, "", reply.id, "claude_chat_gen", chat.initialText,
                reply.content.get(0).text, "assistant");
        if (!chat.user.is_premium) chat.decrementFreeCount();
        chat.refreshList();
    }

    @Override
    public final void onAssistantReady() {}

    @Override
    public final void onNoThread() {}

    /**
     * Kind 17: "chat" puts the newest assistant message into the placeholder, saves it and takes
     * one credit; "history" shows the thread's messages oldest first.
     */
    @Override
    public final void onMessagesFetched(FetchMsgResp response, String mode, ThreadDetails threadDetails) {
        AssistantThreadFragment thread = (AssistantThreadFragment) target;
        if (threadDetails != null) {
            thread.threadDetails = threadDetails;
            thread.threadId = threadDetails.thread_id;
        }
        thread.threadTitle = mode;
        if (response.data == null || response.data.isEmpty()) return;
        // A template's first message (its topic) was sent without a placeholder: show the thread.
        if (mode.equals("chat") && !thread.messages.isEmpty()) {
            CMResp reply = response.data.get(0);
            CMResp last = thread.messages.get(thread.messages.size() - 1);
            last.id = reply.id;
            last.thread_id = reply.thread_id;
            last.content = reply.content;
            last.created_at = reply.created_at;
            thread.saveChatMessage(thread.startTime, thread.chatMode, thread.threadId, reply.id, "open_ai_chat_gen",
                    thread.initialText, reply.content.get(0).text.value, "assistant");
            if (!thread.user.is_premium) thread.decrementFreeCount();
        } else {
            ArrayList<CMResp> history = new ArrayList<>(response.data);
            Collections.reverse(history);
            for (CMResp message : history) message.isAnimationDone = true;
            thread.messages.clear();
            thread.messages.addAll(history);
        }
        thread.refreshList();
    }
}
