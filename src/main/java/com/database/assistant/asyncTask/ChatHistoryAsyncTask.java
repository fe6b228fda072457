/*
 * Runs chat history reads and writes against ChatHistoryService on a background thread through
 * inner AsyncTasks. These tasks share the outer instance's dbResult and chatHistoryList. Only the
 * two fetch tasks call OnChatHistoryCallback from onPostExecute. Inserting and clearing history
 * report nothing back, so a caller cannot tell through this class when they finish.
 */
package com.database.assistant.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.database.assistant.entity.ChatHistory;
import com.database.assistant.service.ChatHistoryService;

import java.util.List;

public class ChatHistoryAsyncTask {
    public Activity mActivity;
    public List<ChatHistory> chatHistoryList;
    public OnChatHistoryCallback callback;
    public ChatHistoryService chatHistoryService;
    /**
     * Set only by InsertChatHistoryInDB. Fetch callbacks pass along whatever the last insert
     * through this instance returned, or 0 if none ran.
     */
    private long dbResult = 0;

    public ChatHistoryAsyncTask(Activity mActivity, OnChatHistoryCallback callback) {
        this.mActivity = mActivity;
        this.callback = callback;
    }

    public interface OnChatHistoryCallback {
        void onChatHistoryCallback(long dbResult, List<ChatHistory> chatHistoryList);
    }

    public class InsertChatHistoryInDB extends AsyncTask<Void, Void, Void> {

        ChatHistory chatHistory;

        public InsertChatHistoryInDB(ChatHistory chatHistory) {
            this.chatHistory = chatHistory;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            chatHistoryService = new ChatHistoryService(mActivity);
            // Stored on the outer instance, where a later fetch callback from this instance will
            // pick it up.
            dbResult = chatHistoryService.insertHistory(chatHistory);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }

    public class DeleteAllChatHistory extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            chatHistoryService = new ChatHistoryService(mActivity);
            // Called with no arguments, so no session scope is passed. Completion is not reported
            // to the callback.
            chatHistoryService.deleteAllChatHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }


    public class FetchHistoryFromDB extends AsyncTask<Void, Void, Void> {

        /**
         * Session key passed unchanged to fetchChatBySessionId.
         */
        long session_id;

        public FetchHistoryFromDB(long session_id) {
            this.session_id = session_id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            chatHistoryService = new ChatHistoryService(mActivity);
            // Results land in the shared list, so a later fetch on the same instance replaces
            // them.
            chatHistoryList = chatHistoryService.fetchChatBySessionId(session_id);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs on the main thread after the background read, so the callback can update the UI
            // directly.
            callback.onChatHistoryCallback(dbResult, chatHistoryList);
        }
    }

    public class FetchAllHistoryFromDB extends AsyncTask<Void, Void, Void> {

        public FetchAllHistoryFromDB() {

        }

        @Override
        public Void doInBackground(Void... voids) {
            chatHistoryService = new ChatHistoryService(mActivity);
            chatHistoryList = chatHistoryService.fetchAllChatHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Receives the full list from fetchAllChatHistory in the same shared field the session
            // fetch uses.
            callback.onChatHistoryCallback(dbResult, chatHistoryList);
        }
    }

}
