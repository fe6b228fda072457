/*
 * Builds a chat screen that shows user messages and assistant replies in a RecyclerView.
 * onCreateView sets up the assistant singletons and the views. When chatId is 0 it loads the
 * newest history and can auto-send initialText; otherwise it loads the given chat from sync or
 * from the local database. The history callbacks pass records to addHistory, which turns them into
 * ClaudeRespData and calls refreshList. sendMessage checks the user's plan, then
 * requestAssistantReply adds a user entry and an empty assistant entry, saves the user text and
 * starts AssistantSession with it.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.AssistantChatAdapter;

import screens.ChatScreen;

import app.assistant.AssistantManager;
import app.assistant.AssistantSession;
import app.assistant.ui.AssistantFragment;

import com.app.ai.book.summary.R;
import com.database.assistant.entity.ChatHistory;
import com.lib.main.google.model.response.assistant.cluade.ClaudeContentData;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import app.session2.SharedCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;


/**
 * AssistantChatFragment
 * ---------------------
 * <p>
 * Chat/conversation screen that allows the user to send text, receive
 * responses from the assistant and view chat history.
 * <p>
 * Key responsibilities:
 * - Initialize chat UI and input field
 * - Load or fetch chat history (local DB or sync)
 * - Send messages and receive assistant replies
 * - Support locked-feature checks via handleLockedFeature
 */
public final class AssistantChatFragment extends AssistantFragment implements View.OnClickListener {

    // ==========================================
    // Inputs and UI references
    // ==========================================
    public String initialText = "";
    /**
     * Holds the trimmed text taken by the last sendMessage call; requestAssistantReply reads it
     * after the input field has been cleared.
     */
    public String inputText = "";
    /**
     * Passed to AssistantSession.start as the second argument, next to inputText.
     */
    public String contextText = "";
    public FragmentActivity hostActivity;
    public RecyclerView chatList;
    public AppCompatEditText inputField;
    public AppCompatImageView sendButton;
    public View talkView;

    /**
     * Created in onCreateView on the main thread, so the delayed auto-send it posts also runs on
     * that thread.
     */
    public Handler uiHandler;

    // ==========================================
    // Message data and adapter
    // ==========================================
    public ArrayList messages;
    /**
     * Set back to null in each onCreateView, so the first refreshList after that builds a new
     * adapter for the newly inflated list.
     */
    public AssistantChatAdapter chatAdapter;

    // ==========================================
    // Timing / session / mode
    // ==========================================
    public long startTime;
    /**
     * 0 marks a new chat, and any other value is the id of a stored chat to reopen.
     */
    public long chatId = 0;
    public int chatMode = 0;

    /**
     * The numeric arguments choose which handler path ChatScreen and SharedCallback take
     * for this screen; the thread screen passes 17 and 18 instead.
     */
    public final ChatScreen historyCallback = new ChatScreen(this, 16);
    /**
     * Given to the adapter in refreshList, as a second callback beside the one used for history.
     */
    public final SharedCallback threadCallback = new SharedCallback(this, 17);

    // ==========================================
    // Lifecycle methods
    // ==========================================

    @Override
    public void onPause() {
        super.onPause();
    }

    // ==========================================
    // Constructors
    // ==========================================

    public AssistantChatFragment(String text, int aMode, long cId) {
        // The arguments go into the fields that onCreateView reads, so they must be set before the
        // view is created; pass cId 0 to start a new chat.
        super();
        this.initialText = text;
        this.chatMode = aMode;
        this.chatId = cId;
    }

    // ==========================================
    // Click handling
    // ==========================================

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the send icon is handled; clicks on any other view are ignored.
        if (id == R.id.imvSendTalkMsg) sendMessage();
    }

    // ==========================================
    // Fragment lifecycle and view setup
    // ==========================================

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        talkView = inflater.inflate(R.layout.frag_ai_assistant_talk, container, false);
        hostActivity = getActivity();

        // The manager is set up before the session, and the session gets historyCallback on its
        // first getInstance call, which requestAssistantReply later reaches through the
        // no-argument getInstance.
        AssistantManager.getInstance().init(getActivity());
        AssistantSession.getInstance(historyCallback, getActivity());

        uiHandler = new Handler();
        messages = new ArrayList<>();
        // The list and adapter are rebuilt for every new view, so messages from a previous view
        // are not kept.
        chatAdapter = null;
        chatList = talkView.findViewById(R.id.rvChats);
        inputField = talkView.findViewById(R.id.eTextTalkMsg);
        sendButton = talkView.findViewById(R.id.imvSendTalkMsg);
        sendButton.setOnClickListener(this);

        startTime = System.currentTimeMillis();

        // If new chat: fetch latest from DB
        if (chatId == 0) {
            // Builds the inner task from historyTask; its result comes back through one of the
            // history callbacks.
            historyTask.new FetchLatestHistoryFromDB().execute();

            // The text is put in the field first, because sendMessage reads the field. After 500
            // ms it goes through the same plan checks as a tap on send.
            inputField.setText(this.initialText);
            if (!initialText.isEmpty()) {
                if (uiHandler != null)
                    uiHandler.postDelayed(() -> sendMessage(), 500);
            }

        } else {
            // Existing chat: fetch history by ID
            if (preferences.isSyncEnabled())
                firebaseHelper.syncHistory(5, chatId, null, null);
            else
                chatHistoryTask.new FetchHistoryFromDB(chatId).execute();
        }
        return talkView;
    }

    // ==========================================
    // Callback implementations
    // ==========================================

    // Callback from ChatHistoryAsyncTask when history is fetched
    @Override
    public final void onChatHistoryCallback(long mChatId, List chatHistories) {
        // A null list is ignored, and records are appended to any messages already shown, not used
        // to replace them.
        if (chatHistories != null) this.addHistory(chatHistories);
    }

    // Callback when synced history arrives
    @Override
    public final void onChatHistorySuccess(List chatHistories) {
        // Synced history takes the same path as local history, so both are shown the same way.
        if (chatHistories != null) this.addHistory(chatHistories);
    }

    // Unused in this class
    @Override
    public final void onHistoryTaskCallback(long mChatId, List chatHistories) {
    }

    // ==========================================
    // Chat data management
    // ==========================================

    /**
     * Converts DB ChatHistory to ClaudeRespData model
     * and refreshes the RecyclerView.
     */
    public final void addHistory(List chatHistories) {
        // Guards against a callback that arrives before onCreateView has created the list.
        if (messages == null) {
            messages = new ArrayList();
        }
        // Each record becomes one entry with a single "text" content item. For example, two
        // records add two entries, and the list is refreshed once after the loop.
        for (int i = 0; i < chatHistories.size(); i++) {
            ClaudeRespData temp = new ClaudeRespData();

            temp.role = ((ChatHistory) chatHistories.get(i)).sender;
            temp.timestamp = ((ChatHistory) chatHistories.get(i)).timestamp;
            // Loaded history is flagged as done animating, the same as new user entries.
            temp.isAnimationDone = true;

            ArrayList<ClaudeContentData> content = new ArrayList<ClaudeContentData>();
            ClaudeContentData contentData = new ClaudeContentData();
            contentData.text = ((ChatHistory) chatHistories.get(i)).message;
            contentData.type = "text";
            content.add(contentData);
            temp.content = content;

            messages.add(temp);
        }
        refreshList();
    }

    // ==========================================
    // Sending messages and managing requests
    // ==========================================

    /**
     * Handles user pressing the send button.
     * Validates input and subscription usage, then calls requestAssistantReply().
     */
    public final void sendMessage() {

        // Trimming means input made only of spaces, such as "   ", counts as empty and shows the
        // toast.
        inputText = inputField.getText().toString().trim();
        if (inputText.length() == 0) {
            Toast.makeText(getActivity(), "Type your message first", Toast.LENGTH_SHORT).show();
        } else if (user.is_premium) {
            requestAssistantReply();
        } else if (plan != null) {
            if (freeCount == 0) {
                Toast.makeText(hostActivity, "You Available Counts Expired. Buy Premium to Continue", Toast.LENGTH_LONG).show();
                handleLockedFeature("");
            } else requestAssistantReply();
        } else {
            if (freeCount == 0) {
                Toast.makeText(hostActivity, "You Available Counts Expired. Buy Premium to Continue", Toast.LENGTH_LONG).show();
                handleLockedFeature("");
            } else requestAssistantReply();
        }
    }

    /**
     * Adds the user's message to messages
     * and sends the prompt to AssistantManager to get a reply.
     */
    public final void requestAssistantReply() {

        // Adds the user's text as a finished entry stamped with the current time in milliseconds.
        ClaudeRespData temp = new ClaudeRespData();

        temp.role = "user";
        temp.timestamp = System.currentTimeMillis();
        temp.isAnimationDone = true;

        ArrayList<ClaudeContentData> content = new ArrayList<ClaudeContentData>();
        ClaudeContentData data = new ClaudeContentData();
        data.text = inputText;
        data.type = "text";
        content.add(data);

        temp.content = content;
        messages.add(temp);

        // An assistant entry with no content is added right after the user entry. Its timestamp is
        // equal or later, and the sort is stable, so a timestamp sort keeps it after the user
        // entry.
        temp = new ClaudeRespData();
        temp.role = "assistant";
        temp.timestamp = System.currentTimeMillis();
        messages.add(temp);

        refreshList();

        // For an existing chat, its id is used as both startTime and sessionId, so saveChatMessage
        // gets the chat id and not the view-creation time.
        if (chatId > 0) {
            startTime = chatId;
            sessionId = chatId;
        }

        saveChatMessage(startTime, chatMode, "", "", "claude_chat_gen", initialText, inputText, "user");
        // The field is cleared after saving; inputText still holds the text passed to the session
        // below.
        inputField.setText("");

        AssistantSession.getInstance().start(inputText, contextText);
    }

    // ==========================================
    // UI list refresh
    // ==========================================

    public final void refreshList() {

        // A new layout manager is set on every refresh, and stackFromEnd keeps the newest entries
        // at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);

        // Sorting runs only when sync is enabled, ordering by millisecond timestamp; entries with
        // equal times keep their order.
        if (preferences.isSyncEnabled()) {
            Collections.sort(messages, new Comparator<ClaudeRespData>() {
                @Override
                public int compare(ClaudeRespData seat1, ClaudeRespData seat2) {
                    return Long.compare(seat1.timestamp, seat2.timestamp);
                }
            });
        }

        // The adapter is created once per view and then reused; later refreshes rebind every row
        // instead of changing single items.
        if (chatAdapter == null) {
            chatAdapter = new AssistantChatAdapter(hostActivity, messages, threadCallback);
            chatList.setAdapter(chatAdapter);
        } else {
            chatList.invalidate();
            chatAdapter.notifyDataSetChanged();
        }
    }
}
