/*
 * Loads and saves assistant records off the main thread. Each operation is an inner AsyncTask that
 * calls AssistantDetailService in doInBackground and, for fetches and adds, reports to the shared
 * OnAssistantAsyncTaskCallback in onPostExecute on the main thread. The tasks write into the
 * enclosing instance's dbResult and assistantDetails, so every task made from one
 * AssistantAsyncTask shares that state. The callback reports whatever those fields hold when it
 * fires.
 */
package com.database.assistant.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.database.assistant.entity.AssistantDetails;
import com.database.assistant.service.AssistantDetailService;

import appsupport.CreditManager;

public class AssistantAsyncTask {
    public Activity mActivity;
    /**
     * Row result of the last insert or update run through this instance. Fetch tasks never change
     * it, so their callback reports 0 or a value left by an earlier save.
     */
    private long dbResult = 0;
    private AssistantDetailService assistantDetailService;
    private CreditManager sharedPref;
    /**
     * Written by the fetch tasks in the background and read in their onPostExecute. It holds the
     * result of whichever fetch on this instance wrote last.
     */
    public AssistantDetails assistantDetails;
    public OnAssistantAsyncTaskCallback onAssistantAsyncTaskCallback;

    public AssistantAsyncTask(Activity mActivity, OnAssistantAsyncTaskCallback onAssistantAsyncTaskCallback) {
        this.mActivity = mActivity;
        this.onAssistantAsyncTaskCallback = onAssistantAsyncTaskCallback;
        sharedPref = new CreditManager(mActivity);
    }

    public interface OnAssistantAsyncTaskCallback {
        void OnAssistantTaskCallback(long dbResult, AssistantDetails assistantDetails);
    }

    public class FetchAssistantByIdFromDB extends AsyncTask<Void, Void, Void> {
        public String assistantId;

        public FetchAssistantByIdFromDB(String assistantId) {
            this.assistantId = assistantId;
        }


        @Override
        public Void doInBackground(Void... voids) {
            assistantDetailService = new AssistantDetailService(mActivity);
            assistantDetails = assistantDetailService.fetchAssistantById(assistantId);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs on the main thread, so the callback may touch views. This task never sets
            // dbResult.
            onAssistantAsyncTaskCallback.OnAssistantTaskCallback(dbResult, assistantDetails);
        }
    }

    public class FetchLatestAssistantFromDB extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            assistantDetailService = new AssistantDetailService(mActivity);
            assistantDetails = assistantDetailService.fetchLatestAssistant();
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            onAssistantAsyncTaskCallback.OnAssistantTaskCallback(dbResult, assistantDetails);
        }
    }

    public class UpdateAssistantInDB extends AsyncTask<Void, Void, Void> {

        /**
         * Shadows the outer assistantDetails, so an update leaves the outer field untouched.
         */
        private AssistantDetails assistantDetails;

        public UpdateAssistantInDB(AssistantDetails assistantDetails) {
            this.assistantDetails = assistantDetails;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            if (assistantDetails != null) {
                assistantDetailService = new AssistantDetailService(mActivity);
                AssistantAsyncTask.this.dbResult = assistantDetailService.updateAssistant(assistantDetails);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            // No callback fires after an update. The stored dbResult is only seen by a later
            // callback from this instance.
            super.onPostExecute(unused);
        }
    }


    public class AddAssistantInDB extends AsyncTask<Void, Void, Void> {

        private AssistantDetails assistantDetails;
        /**
         * Shadows the outer mActivity, so this task builds its service from the activity given
         * here rather than the one passed to AssistantAsyncTask.
         */
        private Activity mActivity;

        public AddAssistantInDB(Activity mActivity, AssistantDetails assistantDetails) {
            this.mActivity = mActivity;
            this.assistantDetails = assistantDetails;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... voids) {

            // With null input no insert runs. onPostExecute still reports dbResult with its
            // earlier value, paired with a null assistant.
            if (assistantDetails != null) {
                assistantDetailService = new AssistantDetailService(mActivity);
                AssistantAsyncTask.this.dbResult = assistantDetailService.insertAssistant(assistantDetails);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Passes this task's own input object, not a re-read record, alongside the insert
            // result.
            onAssistantAsyncTaskCallback.OnAssistantTaskCallback(dbResult, assistantDetails);
        }
    }


}
