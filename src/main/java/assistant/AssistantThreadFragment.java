/*
 * Shows an assistant thread conversation, using CMResp entries in place of timestamped history
 * records. onCreateView sets up the views and starts the chat: from tempThreadId when it has three
 * ':'-separated parts, or from threadId when chatMode is above 0. sendMessage applies the same
 * plan checks as the chat screen, then sendThreadMessage adds a user entry and an empty assistant
 * entry, saves the text under threadId and sends it through AssistantManager.startChat.
 * refreshList numbers the entries, sets or refreshes the adapter, and can scroll to the end.
 */
package assistant;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.AssistantTalkAdapter;

import screens.ChatScreen;

import app.assistant.AssistantManager;
import app.assistant.ui.AssistantFragment;

import com.app.ai.book.summary.R;
import com.database.assistant.asyncTask.ThreadAsyncTask;
import com.database.assistant.entity.ThreadDetails;
import com.database.asyncTask.HistoryAsyncTask;
import com.lib.main.google.model.response.assistant.message.CMContentData;
import com.lib.main.google.model.response.assistant.message.CMResp;
import com.lib.main.google.model.response.assistant.message.CMTextData;

import app.session2.SharedCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AssistantThreadFragment extends AssistantFragment implements View.OnClickListener, ThreadAsyncTask.OnThreadAsyncTaskCallback {
    public String initialText = "";
    public String inputText = "";
    /**
     * Filled from the third part of tempThreadId in onCreateView; used as the thread id on new
     * entries and saved messages.
     */
    public String threadId = "";
    public int chatMode = 0;
    public FragmentActivity hostActivity;
    public RecyclerView chatList;
    public AppCompatEditText inputField;
    public AppCompatImageView sendButton;
    public View talkView;

    public ThreadDetails threadDetails;
    public ThreadAsyncTask threadTask;
    public Handler uiHandler;

    public ArrayList<CMResp> messages;
    /**
     * Kept as a field but replaced on every refreshList call.
     */
    public LinearLayoutManager layoutManager;
    public AssistantTalkAdapter chatAdapter;

    public long startTime;
    /**
     * Set only by the three-argument constructor; only a value with exactly three ':'-separated
     * parts starts the chat in onCreateView.
     */
    public String tempThreadId = "";
    /**
     * Only the value "chat" makes refreshList scroll to the last row.
     */
    public String threadTitle = "";

    /**
     * Passed to every startChat call in this class, so replies come back through it.
     */
    public final ChatScreen historyCallback = new ChatScreen(this, 17);
    public final SharedCallback threadCallback = new SharedCallback(this, 18);

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imvSendTalkMsg) sendMessage();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        talkView = inflater.inflate(R.layout.frag_ai_assistant_talk, container, false);

        hostActivity = getActivity();
        AssistantManager.getInstance().init(getActivity());
        uiHandler = new Handler();

        messages = new ArrayList<>();
        chatAdapter = null;
        new HistoryAsyncTask(hostActivity, this);
        threadTask = new ThreadAsyncTask(hostActivity, this);

        chatList = talkView.findViewById(R.id.rvChats);
        CardView cvBottom = talkView.findViewById(R.id.cvBottom);
        inputField = talkView.findViewById(R.id.eTextTalkMsg);
        sendButton = talkView.findViewById(R.id.imvSendTalkMsg);

        sendButton.setOnClickListener(this);

        startTime = System.currentTimeMillis();

        // If temp thread id exists; its third ':'-separated part is the thread id
        if (tempThreadId.length() > 0) {

            // For example, "a:b:c" splits into three parts and threadId becomes "c". Any other
            // number of parts starts nothing, and threadId stays as it was.
            String[] ids = tempThreadId.split(":");

            if (ids.length == 3) {
                threadId = tempThreadId.split(":")[2];
                // The whole tempThreadId is passed here, not just the extracted part.
                AssistantManager.getInstance().startChat(chatMode, tempThreadId, initialText, historyCallback);
            }

        } else if (chatMode > 0) {
            // With no tempThreadId, a positive chatMode starts the chat using the threadId field.
            AssistantManager.getInstance().startChat(chatMode, threadId, initialText, historyCallback);
        }

        return talkView;
    }

    @Override
    public final void onHistoryTaskCallback(long mChatId, List chatHistories) {
    }

    @Override
    public final void OnThreadTaskCallback(long id, ThreadDetails thread) {
    }

    public final void sendMessage() {

        // Text made only of whitespace trims to empty and is rejected below.
        inputText = inputField.getText().toString().trim();

        if (inputText.length() == 0) {
            Toast.makeText(getActivity(), "Type your message first", Toast.LENGTH_SHORT).show();
        } else if (user.is_premium) {
            sendThreadMessage();
        } else if (plan != null) {
            if (freeCount == 0) {
                Toast.makeText(hostActivity, "You Available Counts Expired. Buy Premium to Continue", Toast.LENGTH_LONG).show();
                handleLockedFeature("");
            } else sendThreadMessage();
        } else {
            if (freeCount == 0) {
                Toast.makeText(hostActivity, "You Available Counts Expired. Buy Premium to Continue", Toast.LENGTH_LONG).show();
                handleLockedFeature("");
            } else sendThreadMessage();
        }
    }

    public final void sendThreadMessage() {

        CMResp temp = new CMResp();

        // created_at is in seconds, unlike the millisecond timestamps on the chat screen; for
        // example, 12,345 ms becomes 12.
        temp.assistant_id = preferences.getAssistantId();
        temp.role = "user";
        temp.created_at = System.currentTimeMillis() / 1000;
        temp.isAnimationDone = true;
        temp.thread_id = threadId;

        ArrayList<CMContentData> content = new ArrayList<>();
        CMContentData content_data = new CMContentData();
        CMTextData textData = new CMTextData();
        textData.value = inputText;
        content_data.text = textData;
        content_data.type = "text";
        content.add(content_data);

        temp.content = content;
        messages.add(temp);

        // The assistant entry has no content or created_at yet; the user entry added just before
        // it is what gets saved.
        temp = new CMResp();
        temp.assistant_id = preferences.getAssistantId();
        temp.role = "assistant";
        messages.add(temp);

        refreshList();

        // The save uses startTime from view creation together with threadId.
        saveChatMessage(startTime, chatMode, threadId, "", "open_ai_chat_gen", initialText, inputText, "user");
        inputField.setText("");

        // The same startChat call as in onCreateView, now with the user's new text as the message.
        AssistantManager.getInstance().startChat(chatMode, threadId, inputText, historyCallback);
    }

    public final void refreshList() {
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);

        // Rows are numbered 1 to n in their current list order, so three entries get 1, 2 and 3.
        // Sorting by those numbers therefore leaves the order as it was.
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).rowId = i + 1;
        }

        Collections.sort(messages, new Comparator<CMResp>() {
            @Override
            public int compare(CMResp seat1, CMResp seat2) {
                return Long.compare(seat1.rowId, seat2.rowId);
            }
        });

        if (chatAdapter == null) {
            chatAdapter = new AssistantTalkAdapter(hostActivity, messages, threadCallback);
            chatList.setAdapter(chatAdapter);
        } else {
            chatList.invalidate();
            chatAdapter.notifyDataSetChanged();
        }

        // The scroll is delayed by one second; with an empty list the target position is -1.
        if (threadTitle.equals("chat")) {
            if (uiHandler != null)
                uiHandler.postDelayed(() -> {
                    chatList.scrollToPosition(messages.size() - 1);
                }, 1000);
        }
    }

    /**
     * Stores the values that onCreateView reads. aThreadId goes into tempThreadId, not threadId.
     */
    public AssistantThreadFragment(String text, int aMode, String aThreadId) {
        super();
        this.initialText = text;
        this.chatMode = aMode;
        this.tempThreadId = aThreadId;
    }

    /**
     * Leaves every field at its default, so onCreateView starts no chat unless chatMode or
     * tempThreadId is set first.
     */
    public AssistantThreadFragment() {
        super();
    }
}
