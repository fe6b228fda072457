/*
 * Runs daily-limit database work off the main thread through three AsyncTask inner classes that
 * share this object's fields. InsertOrUpdateDailyLimitInDB builds a fresh record for an order id
 * and stores it through DailyLimitService. It then chains FetchDailyLimitFromDB, which reads the
 * record back and hands it to the callback with the last write result. UpdateDailyLimitForUsedInDB
 * only stamps the update time and writes, reporting nothing. Because dbResult and dailyLimitData
 * live on the outer object, tasks started from one instance see each other's last values.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.app.ai.book.summary.R;
import com.database.entity.DailyLimitDetail;
import com.database.service.DailyLimitService;

import app.util.AppUtils;

public class DailyLimitTask {
    public Activity mActivity;
    /**
     * Starts at 0 and is set only by the write tasks, so a fetch run on its own reports 0 to the
     * callback.
     */
    private long dbResult = 0;
    private DailyLimitDetail dailyLimitData;

    private DailyLimitService dailyLimitService;
    private OnDailyLimitAsyncTaskCallback onDailyLimitAsyncTaskCallback;

    public DailyLimitTask(Activity mActivity, OnDailyLimitAsyncTaskCallback dailyLimitAsyncTaskCallback) {
        this.mActivity = mActivity;
        this.onDailyLimitAsyncTaskCallback = dailyLimitAsyncTaskCallback;
    }

    public interface OnDailyLimitAsyncTaskCallback {
        void onDailyLimitTaskCallback(long dbResult, DailyLimitDetail dailyLimitDetail);
    }

    public class FetchDailyLimitFromDB extends AsyncTask<Void, Void, Void> {
        private String orderId;

        public FetchDailyLimitFromDB(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public Void doInBackground(Void... params) {
            dailyLimitService = new DailyLimitService(mActivity);
            // The fetched record replaces whatever dailyLimitData held, including a record built
            // by InsertOrUpdateDailyLimitInDB.
            dailyLimitData = dailyLimitService.fetchDailyLimitById(orderId);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A missing row gives no callback at all, so callers never receive a null detail.
            if (dailyLimitData != null) {
                onDailyLimitAsyncTaskCallback.onDailyLimitTaskCallback(dbResult,dailyLimitData);
            }
        }
    }

    public class InsertOrUpdateDailyLimitInDB extends AsyncTask<Void, Void, Void> {
        private String orderId;
        private boolean needToUpdate;

        public InsertOrUpdateDailyLimitInDB(String orderId, boolean needToUpdate) {
            this.orderId = orderId;
            this.needToUpdate = needToUpdate;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The record is built in onPreExecute on the UI thread, before the background write,
            // because it reads resources through mActivity.
            dailyLimitData = new DailyLimitDetail();
            dailyLimitData.order_id = orderId;
            // The limit comes from the daily_count_limit integer resource, so every new record
            // starts with the same allowance and unused.
            dailyLimitData.daily_count_limit = mActivity.getResources().getInteger(R.integer.daily_count_limit);
            dailyLimitData.is_daily_limit_used = false;

            dailyLimitData.created_date = AppUtils.getCurrentDate();
            dailyLimitData.created_time = AppUtils.getCurrentTime();
            dailyLimitData.updated_date = AppUtils.getCurrentDate();
            dailyLimitData.updated_time = AppUtils.getCurrentTime();
        }

        @Override
        public Void doInBackground(Void... params) {
            if (dailyLimitData != null) {
                dailyLimitService = new DailyLimitService(mActivity);
                // needToUpdate is passed through to the service to choose between inserting and
                // updating; its result is kept for the later callback.
                dbResult = dailyLimitService.insertOrUpdatePlan(dailyLimitData, needToUpdate);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (mActivity != null) {
                // The record is read back by order id even when the write failed, so the callback
                // gets what is actually stored.
                new FetchDailyLimitFromDB(dailyLimitData.order_id).execute();
            }
        }
    }

    public class UpdateDailyLimitForUsedInDB extends AsyncTask<Void, Void, Void> {
        private DailyLimitDetail dlData;

        public UpdateDailyLimitForUsedInDB(DailyLimitDetail dlData) {
            this.dlData = dlData;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The caller's object is modified in place, so its updated stamps change even if the
            // write fails.
            dlData.updated_date = AppUtils.getCurrentDate();
            dlData.updated_time = AppUtils.getCurrentTime();
        }

        @Override
        public Void doInBackground(Void... params) {

            dailyLimitService = new DailyLimitService(mActivity);
            // The result is stored but onPostExecute starts nothing, so no callback follows this
            // update.
            dbResult = dailyLimitService.updateDailyLimitDetails(dlData);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
