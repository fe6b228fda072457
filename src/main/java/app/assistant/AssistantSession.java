/*
 * Keeps one chat conversation and sends it to the assistant API. getInstance with a screen and
 * activity always builds a new session, replacing the previous one and its message history; the
 * no-argument getInstance returns that latest session, or null if none was built. Each start call
 * appends a user turn and sends the whole list, so the request grows with every prompt.
 */
package app.assistant;

import android.app.Activity;
import android.widget.Toast;

import api.ApiClient;
import app.util.AppUtils;

import appsupport.CreditManager;

import callbacks.IndexedCallback;

import com.billing.model.remoteConfig.SubDataResp;
import com.lib.main.google.model.request.assistant.CCRData;
import com.lib.main.google.model.request.assistant.ClaudeChatRequest;

import java.util.ArrayList;

import network.NetworkUtils;
import screens.ChatScreen;

public final class AssistantSession
{
    public static AssistantSession instance;
    public Activity activity;
    public SubDataResp subData;
    public CreditManager preferences;
    /**
     * Conversation turns, all sent with each request; only user turns are added in this class.
     */
    public ArrayList messages;
    public ChatScreen chatView;
    public String inputText = "";
    public final IndexedCallback listener = new IndexedCallback(this, 3);

    public static AssistantSession getInstance(ChatScreen chatView, Activity activity) {
        instance = new AssistantSession();
        instance.activity = activity;
        instance.chatView = chatView;
        instance.preferences = new CreditManager(activity);
        instance.subData = AppUtils.fromJson(SubDataResp.class, instance.preferences.getRemoteConfigData());
        instance.messages = new ArrayList<CCRData>();
        return instance;
    }

    public static AssistantSession getInstance() {
        return instance;
    }

    /** Sends the prompt with the conversation so far; the reply reaches chatView through listener. */
    public void start(String prompt, String context) {
        // Offline, nothing is appended, so the history stays unchanged.
        if (!NetworkUtils.isConnected(activity)) {
            Toast.makeText(activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();
            return;
        }
        inputText = prompt;
        CCRData data = new CCRData();
        data.role = "user";
        // The context text is joined straight onto the prompt with no separator, while
        // request.prompt keeps the bare prompt.
        data.content = context + prompt;
        messages.add(data);
        ClaudeChatRequest request = new ClaudeChatRequest();
        request.system = subData.app_ai_legal_assistant.system_prompt;
        request.messages = messages;
        request.prompt = prompt;
        ApiClient.create("https://assistant-api.example/").claudeChat(request).enqueue(listener);
    }
}
