package app.assistant;

import android.app.Activity;

import appsupport.CreditManager;

import callbacks.IndexedCallback;

import com.billing.model.remoteConfig.SubDataResp;

import java.util.ArrayList;

import screens.ChatScreen;

/**
 * Shared static instance for one chat screen; inputText starts empty rather than null, and
 * listener is built with this session and index 3.
 */
public final class AssistantSession
{
    public static AssistantSession instance;
    public Activity activity;
    public SubDataResp subData;
    public CreditManager preferences;
    public ArrayList messages;
    public ChatScreen chatView;
    public String inputText = "";
    public final IndexedCallback listener = new IndexedCallback(this, 3);
}
