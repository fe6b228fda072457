/*
 * Forwards chat-history operations to the chatHistoryDao of the database returned by
 * DatabaseClient.getInstance(mContext). It looks the database up again on every call, keeps no
 * state besides the context and returns each DAO result unchanged.
 */
package com.database.assistant.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.assistant.entity.ChatHistory;

import java.util.List;

public class ChatHistoryService {
    private Context mContext;

    public ChatHistoryService(Context context){
        // Constructor
        mContext = context;
    }

    // Insert Chat History
    public long insertHistory(ChatHistory chatHistory){
        return DatabaseClient.getInstance(mContext).getDatabase().chatHistoryDao().addChatHistory(chatHistory);
    }

    // Fetch Chat History by session id
    public List<ChatHistory> fetchChatBySessionId(long sessionId){
        // The session id is passed through as is; which rows match, and in what order, is decided
        // by the DAO query.
        return DatabaseClient.getInstance(mContext).getDatabase().chatHistoryDao().getHistoryBySessionId(sessionId);
    }

    // Fetch All Chat History
    public List<ChatHistory> fetchAllChatHistory(){
        return DatabaseClient.getInstance(mContext).getDatabase().chatHistoryDao().getAllHistory();
    }

    // Delete All Chat History
    public void deleteAllChatHistory(){
        // Removes all chat history through one DAO call; this class keeps no copy, so the rows
        // cannot be recovered from here.
        DatabaseClient.getInstance(mContext).getDatabase().chatHistoryDao().deleteAllChatHistory();
    }
}
