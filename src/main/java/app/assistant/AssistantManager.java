/*
 * Drives a chat with a remote assistant: it makes sure an assistant id exists, finds or creates a
 * conversation thread, then either posts the topic as a new message or loads the thread's past
 * messages. init must run first, since it sets the activity, preferences, loading dialog and the
 * two database tasks that the other methods use. startChat picks the path from the given thread id
 * and template id, and thread lookups come back through OnThreadTaskCallback, which chooses
 * between creating a thread, fetching history and sending. Results go to the AssistantCallback set
 * by ensureAssistant or startChat, and each network step stops with a toast when offline.
 */
package app.assistant;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import appsupport.Analytics;
import appsupport.CreditManager;

import callbacks.IndexedCallback;

import com.billing.model.remoteConfig.SubDataResp;
import com.database.assistant.asyncTask.AssistantAsyncTask;
import com.database.assistant.asyncTask.ThreadAsyncTask;
import com.database.assistant.entity.AssistantDetails;
import com.database.assistant.entity.ThreadDetails;
import com.lib.main.google.model.request.assistant.CMLRequest;
import com.lib.main.google.model.response.assistant.CAResp;
import com.lib.main.google.model.response.assistant.CTResp;
import com.lib.main.google.model.response.assistant.message.FetchMsgResp;

import screens.ChatScreen;

import retrofit2.Call;

import api.ApiClient;

import network.NetworkUtils;

import dialog.LoadingDialog;

import app.util.AppUtils;

public final class AssistantManager implements
        AssistantAsyncTask.OnAssistantAsyncTaskCallback,
        ThreadAsyncTask.OnThreadAsyncTaskCallback
{
    /**
     * Single shared instance, created lazily by getInstance and reused afterwards, so its fields
     * carry state from one call to the next.
     */
    public static AssistantManager instance;
    public int templateId;
    public String topic;
    public String threadId;

    public Activity activity;
    public AssistantCallback callback;
    public LoadingDialog progressDialog;
    public CreditManager preferences;
    public SubDataResp subData;
    public AssistantAsyncTask assistantTask;
    public ThreadAsyncTask threadTask;

    public Call threadCall;
    public CTResp threadResp;
    public ThreadDetails threadDetails;

    public Call messageCall;
    public FetchMsgResp fetchMsgResp;

    public Call historyCall;

    /**
     * Set to chat by sendMessage and to history by fetchHistory, so it names the request that last
     * used messageCallback.
     */
    public String mode = "chat";
    /**
     * True while a thread is being created after a lookup found none; OnThreadTaskCallback then
     * sends the topic instead of fetching history.
     */
    public boolean threadCreatePending = false;

    public CAResp assistantResp;

    /**
     * One callback object, tagged with index 2, shared by the send-message and fetch-history
     * requests.
     */
    public final IndexedCallback messageCallback = new IndexedCallback(this, 2);

    public static AssistantManager getInstance()
    {
        if (instance == null) instance = new AssistantManager();
        return instance;
    }


    /* ---------------- CALLBACKS ---------------- */

    @Override
    public void OnAssistantTaskCallback(long l, AssistantDetails assistantDetails)
    {
        Analytics.logEvent("", "", 0, "event_app_asst_sending_callback");
        callback.onAssistantReady();
    }

    @Override
    public void OnThreadTaskCallback(long l, ThreadDetails threadDetails)
    {
        // Only a null threadId reports no thread; any other value starts a new thread and marks
        // the send as pending.
        if (threadDetails == null)
        {
            if (threadId == null) callback.onNoThread();
            else
            {
                threadCreatePending = true;
                createThread();
            }
        } else
        {
            this.threadDetails = threadDetails;
            this.threadId = threadDetails.thread_id;


            // With a template, a plain lookup loads history, while a lookup after creating a
            // thread clears the flag and sends the topic; without a template the topic is always
            // sent.
            if (templateId > 0)
            {
                if (!threadCreatePending) fetchHistory();
                else
                {
                    threadCreatePending = false;
                    sendMessage();
                }
            } else sendMessage();
        }
    }

    /* ---------------- SETUP ---------------- */

    public void ensureAssistant(AssistantCallback callback)
    {
        this.callback = callback;

        // Needs init to have run, since preferences and progressDialog are set there. An empty
        // stored id triggers a fetch, and a stored one reports ready at once.
        if (preferences.getAssistantId().length() == 0)
        {
            Analytics.logEvent("", "", 0, "event_app_fetching_assistant");

            if (NetworkUtils.isConnected(activity))
            {
                progressDialog.show();
                // The assistant id to fetch comes from the remote config JSON held in preferences.
                subData = AppUtils.fromJson(SubDataResp.class,
                        preferences.getRemoteConfigData());

                ApiClient.create("https://assistant-api.example/")
                        .fetchAssistant(subData.app_ai_legal_assistant.assistant_id).enqueue(new IndexedCallback(this, 0));
            } else
            {
                // Offline, the callback is never called, so the caller gets no ready signal.
                Analytics.logEvent("", "", 0, "event_app_asst_internet_failed");
                Toast.makeText(activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            Analytics.logEvent("", "", 0, "event_app_assistant_exists");
            this.callback.onAssistantReady();
        }
    }

    /* ---------------- MESSAGE ---------------- */

    public void sendMessage()
    {
        if (this.activity == null) return;

        if (NetworkUtils.isConnected(activity))
        {

            mode = "chat";
            CMLRequest request = new CMLRequest();
            // The text is the topic from startChat, posted to the current threadId with the stored
            // assistant id.
            request.message = topic;
            request.threadId = threadId;
            request.assistantId = preferences.getAssistantId();

            messageCall = ApiClient.create("https://assistant-api.example/")
                    .createMessage(request);
            messageCall.enqueue(messageCallback);
        } else Toast.makeText(activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();

    }

    /* ---------------- THREAD ---------------- */

    public void createThread()
    {
        if (NetworkUtils.isConnected(activity))
        {
            threadCall = ApiClient.create("https://assistant-api.example/")
                    .createThread();
            // The thread response goes to a separate callback tagged with index 1, not to
            // messageCallback.
            threadCall.enqueue(new IndexedCallback(this, 1));
        } else
        {
            Analytics.logEvent("", "", 0, "event_app_th_internet_failed");
            Toast.makeText(activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    /* ---------------- HISTORY ---------------- */

    public void fetchHistory()
    {
        if (activity == null) return;
        if (NetworkUtils.isConnected(activity))
        {
            mode = "history";
            // A failure while showing the dialog is only printed, so the history request is still
            // sent.
            if (this.progressDialog != null)
            {
                try
                {
                    this.progressDialog.show();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            historyCall = ApiClient.create("https://assistant-api.example/")
                    .fetchMessages(threadId);
            historyCall.enqueue(messageCallback);
        } else Toast.makeText(activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();

    }

    /* ---------------- INIT ---------------- */

    public void init(FragmentActivity fragment)
    {
        Analytics.logEvent("", "", 0, "event_app_assistant_init");
        // Must run before ensureAssistant, startChat and the request methods; each call makes a
        // new CreditManager and LoadingDialog.
        activity = fragment;
        preferences = new CreditManager(fragment);
        progressDialog = new LoadingDialog(activity);

        // Both tasks receive this manager as their callback target.
        assistantTask = new AssistantAsyncTask(activity, this);
        threadTask = new ThreadAsyncTask(activity, this);
    }

    public void startChat(int templateId, String threadId, String topic, ChatScreen chatView)
    {
        this.templateId = templateId;
        this.topic = topic;
        // threadId must be non-null, as its length is read below.
        this.threadId = threadId;
        this.callback = chatView;
        String eventName;

        if (threadId.length() > 0)
        {
            // An id containing a colon is split and its third part kept, e.g. a:b:c becomes c, and
            // that thread's history is fetched; fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            if (this.threadId.contains(":"))
            {
                this.threadId = threadId.split(":")[2];
                fetchHistory();
                eventName = "event_app_thread_fetch_history_init";
            } else
            {
                // A plain id is taken as an existing thread, so the topic is posted straight away.
                sendMessage();
                eventName = "event_app_thread_create_msg_init";
            }
        } else if (this.templateId > 0)
        {
            // With no thread id but a template, the stored thread for that template is looked up
            // in the background, and the result is handled in OnThreadTaskCallback.
            threadTask.new FetchThreadByTempId(this.templateId).execute();
            eventName = "event_app_thread_by_temp_id";
        } else
        {
            createThread();
            eventName = "event_app_create_thread_init";
        }

        // Logged after the request is started, so the thread id shown is the one in use, after any
        // split.
        Analytics.logEvent("Template Id :- " + this.templateId + "\n" +
                        "Thread Topic :- " + this.topic + "\n" +
                        "Thread ID :- " + this.threadId,
                "",
                0,
                eventName);
    }
}
