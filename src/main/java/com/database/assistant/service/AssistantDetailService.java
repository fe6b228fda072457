/*
 * Gives callers that hold only a Context access to the assistant-detail DAO. Each method calls
 * DatabaseClient.getInstance(mContext), takes assistantDetailDao from its database and forwards a
 * single call, returning the DAO's result unchanged. The context is the only state kept, so
 * getInstance is called again on every operation, and no transaction spans two calls.
 */
package com.database.assistant.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.assistant.entity.AssistantDetails;

public class AssistantDetailService {
    /**
     * Set once in the constructor and passed to DatabaseClient.getInstance by every method; it
     * must be non-null before any method runs.
     */
    private Context mContext;

    public AssistantDetailService(Context context){
        // Constructor
        mContext = context;
    }

    // Insert AssistantDetails
    public long insertAssistant(AssistantDetails details){
        return DatabaseClient.getInstance(mContext).getDatabase().assistantDetailDao().addAssistantDetails(details);
    }

    // Fetch AssistantDetails
    public AssistantDetails fetchAssistantById(String assistant_id){
        return DatabaseClient.getInstance(mContext).getDatabase().assistantDetailDao().getAssistantById(assistant_id);
    }

    // Fetch Latest AssistantDetails
    public AssistantDetails fetchLatestAssistant(){
        return DatabaseClient.getInstance(mContext).getDatabase().assistantDetailDao().getLatestAssistant();
    }

    // Update AssistantDetails
    public long updateAssistant(AssistantDetails details){
        return DatabaseClient.getInstance(mContext).getDatabase().assistantDetailDao().updateAssistantDetails(details);
    }

    // Delete AssistantDetails
    public void deleteAssistant(AssistantDetails details){
        DatabaseClient.getInstance(mContext).getDatabase().assistantDetailDao().deleteAssistantDetails(details);
    }

    // Get Total Count of Assistant
    public long getTotalCount(){
        return DatabaseClient.getInstance(mContext).getDatabase().assistantDetailDao().count();
    }
}
