/*
 * Wraps history database calls in AsyncTask subclasses that share the outer object's list, latest
 * entry and write result. The two insert tasks write in the background and then start
 * FetchHistoryFromDB. That task replaces historyDetailsList with all stored history and passes it
 * to the callback. FetchLatestHistoryFromDB instead appends the newest entry to whatever list is
 * already held. DeleteAllHistory clears stored history with no callback and leaves the in-memory
 * list as it was.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.database.entity.HistoryDetails;
import com.database.service.HistoryDetailService;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class HistoryAsyncTask {
    public HistoryDetails historyDetailsLatest;
    public List<HistoryDetails> historyDetailsList;
    public Activity mActivity;
    public OnHistoryAsyncTaskCallback onHistoryAsyncTaskCallback;
    public HistoryDetailService historyDetailService;
    /**
     * Stays 0 until an insert runs; fetch callbacks pass on the result of the last insert made
     * through this instance.
     */
    private long dbResult = 0;

    public HistoryAsyncTask(Activity mActivity, OnHistoryAsyncTaskCallback onHistoryAsyncTaskCallback) {
        this.mActivity = mActivity;
        this.onHistoryAsyncTaskCallback = onHistoryAsyncTaskCallback;
    }

    public interface OnHistoryAsyncTaskCallback {
        void onHistoryTaskCallback(long dbResult, List<HistoryDetails> historyDetailsList);
    }


    public class FetchHistoryFromDB extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            historyDetailService = new HistoryDetailService(mActivity);
            // The whole list is replaced, so entries appended earlier by FetchLatestHistoryFromDB
            // are dropped here.
            historyDetailsList = historyDetailService.fetchAllHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Unlike the daily-limit fetch, this callback fires without a null check on the list.
            onHistoryAsyncTaskCallback.onHistoryTaskCallback(dbResult, historyDetailsList);
        }
    }

    public class FetchLatestHistoryFromDB extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            historyDetailService = new HistoryDetailService(mActivity);
            historyDetailsLatest = historyDetailService.fetchLatestHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The list is created on demand so the latest entry can be appended when no full fetch
            // has run; with three fetched entries the callback gets four, with none it gets one.
            if (historyDetailsList == null) {
                historyDetailsList = new ArrayList<>();
            }

            historyDetailsList.add(historyDetailsLatest);

            onHistoryAsyncTaskCallback.onHistoryTaskCallback(dbResult, historyDetailsList);
        }
    }

    public class InsertHistoryInDB extends AsyncTask<Void, Void, Void> {
        /**
         * Package-private and set only by the constructor; onPreExecute stamps it in place, so the
         * caller's object gains the created date and time.
         */
        HistoryDetails historyDetails;

        public InsertHistoryInDB(HistoryDetails historyDetails) {
            this.historyDetails = historyDetails;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Only the created stamps are set here; InsertOrUpdateHistoryInDB sets no stamps of
            // its own.
            historyDetails.created_date = AppUtils.getCurrentDate();
            historyDetails.created_time = AppUtils.getCurrentTime();
        }

        @Override
        public Void doInBackground(Void... params) {

            historyDetailService = new HistoryDetailService(mActivity);
            // The service's return value is kept in dbResult so the following fetch callback can
            // report it.
            dbResult = historyDetailService.insertHistory(historyDetails);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (mActivity != null) {
                    // The full list is re-read after the insert so the callback includes the new
                    // row.
                    new FetchHistoryFromDB().execute();
            }
        }
    }

    public class InsertOrUpdateHistoryInDB extends AsyncTask<Void, Void, Void> {
        HistoryDetails historyDetails;

        public InsertOrUpdateHistoryInDB(HistoryDetails historyDetails) {
            this.historyDetails = historyDetails;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

                historyDetailService = new HistoryDetailService(mActivity);
                // The second argument is fixed to false for every call made through this task.
                dbResult = historyDetailService.insertOrUpdateHistory(historyDetails, false);


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (mActivity != null) {
                    // As after a plain insert, the callback gets a fresh full list rather than
                    // just the written entry.
                    new FetchHistoryFromDB().execute();
            }
        }
    }

    public class DeleteAllHistory extends AsyncTask<Void, Void, Void>
    {
        @Override
        public Void doInBackground(Void... voids) {
            historyDetailService = new HistoryDetailService(mActivity);
            // The service's result is discarded and historyDetailsList is left untouched.
            historyDetailService.deleteAllHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // No callback runs, so listeners learn of the deletion only through a later fetch.
            super.onPostExecute(aVoid);
        }
    }


}
