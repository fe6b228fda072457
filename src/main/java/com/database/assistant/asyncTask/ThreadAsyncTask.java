/*
 * Saves and loads thread records off the main thread with inner AsyncTasks over
 * ThreadDetailService. A save runs as InsertOrUpdateThreadInDB. Then, on the main thread, it
 * starts a second task that reads the record back by thread id or template id. That read writes
 * the outer threadDetails and calls OnThreadAsyncTaskCallback with the save's dbResult. So callers
 * of a save get the stored record through the callback, not from the save task itself.
 */
package com.database.assistant.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.database.assistant.entity.ThreadDetails;
import com.database.assistant.service.ThreadDetailService;

import appsupport.CreditManager;

public class ThreadAsyncTask {
    public Activity mActivity;
    /**
     * Set only by a save. Fetches run on their own report 0 or the last save's value.
     */
    private long dbResult = 0;
    private ThreadDetailService threadDetailService;
    private CreditManager sharedPref;
    /**
     * Filled by the two fetch tasks and reported in their onPostExecute, as the latest record any
     * of them loaded.
     */
    private ThreadDetails threadDetails;
    public OnThreadAsyncTaskCallback onThreadAsyncTaskCallback;

    public ThreadAsyncTask(Activity mActivity, OnThreadAsyncTaskCallback onThreadAsyncTaskCallback) {
        this.mActivity = mActivity;
        this.onThreadAsyncTaskCallback = onThreadAsyncTaskCallback;
        sharedPref = new CreditManager(mActivity);
    }

    public interface OnThreadAsyncTaskCallback {
        void OnThreadTaskCallback(long dbResult, ThreadDetails threadDetails);
    }

    public class FetchThreadById extends AsyncTask<Void, Void, Void> {
        public String threadId;

        public FetchThreadById(String threadId) {
            this.threadId = threadId;
        }


        @Override
        public Void doInBackground(Void... voids) {
            threadDetailService = new ThreadDetailService(mActivity);
            threadDetails = threadDetailService.fetchThreadById(threadId);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs on the main thread. When started from a save, dbResult here is that save's
            // result.
            onThreadAsyncTaskCallback.OnThreadTaskCallback(dbResult, threadDetails);
        }
    }

    public class FetchThreadByTempId extends AsyncTask<Void, Void, Void> {
        public int template_Id;

        public FetchThreadByTempId(int templet_ID) {
            this.template_Id = templet_ID;
        }


        @Override
        public Void doInBackground(Void... voids) {
            threadDetailService = new ThreadDetailService(mActivity);
            threadDetails = threadDetailService.fetchThreadByTempId(template_Id);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            onThreadAsyncTaskCallback.OnThreadTaskCallback(dbResult, threadDetails);
        }
    }


    public class InsertOrUpdateThreadInDB extends AsyncTask<Void, Void, Void> {

        /**
         * Shadows the outer threadDetails, so the saved input stays separate from the record the
         * follow-up fetch loads.
         */
        private ThreadDetails threadDetails;
        /**
         * Passed unchanged to insertOrUpdateThread along with the record.
         */
        private boolean needToUpdate;

        public InsertOrUpdateThreadInDB(ThreadDetails threadDetails, boolean needToUpdate) {
            this.threadDetails = threadDetails;
            this.needToUpdate = needToUpdate;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // With null input the save is skipped, and onPostExecute runs no re-fetch.
            if (threadDetails != null) {
                threadDetailService = new ThreadDetailService(mActivity);
                ThreadAsyncTask.this.dbResult = threadDetailService.insertOrUpdateThread(threadDetails, needToUpdate);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Re-fetch the saved thread from DB
            if (threadDetails == null) {
                return;
            }
            // A non-empty thread id wins; otherwise a positive template id is used. For example,
            // thread_id "" and template_id 4 runs FetchThreadByTempId(4). If neither holds, no
            // fetch starts and the callback never fires for this save.
            if (threadDetails.thread_id != null && threadDetails.thread_id.length() > 0) {
                // Started from onPostExecute on the main thread, where AsyncTask execute must be
                // called. The new task shares this instance, so its callback sees the dbResult
                // just stored.
                new FetchThreadById(threadDetails.thread_id).execute();
            } else if (threadDetails.template_id > 0) {
                new FetchThreadByTempId(threadDetails.template_id).execute();
            }
        }
    }


}
