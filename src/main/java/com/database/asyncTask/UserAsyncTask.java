/*
 * Wraps UserDetailService calls in two AsyncTask inner classes that share the outer object's
 * fields. The background steps write userDetail and dbResult; onPostExecute, on the main thread,
 * reads them and calls the callback. InsertOrUpdateUserInDB always ends by starting
 * FetchUserFromDB, so a save reaches the callback only through a fresh read of the row. Tasks on
 * one instance overwrite the same fields.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.provider.Settings;

import com.database.entity.UserDetail;
import com.database.service.UserDetailService;
import com.google.gson.Gson;

import appsupport.CreditManager;

import app.util.AppUtils;

/**
 * Runs the reads and writes of this device's user row off the main thread. Every loaded row is
 * also kept as JSON under CreditManager.userDetailsKey, where the screens read the user from.
 */
public class UserAsyncTask {
    public Activity mActivity;
    /**
     * Stays 0 until an insert or update has run on this instance; a plain fetch reports whatever
     * the last save left.
     */
    private long dbResult = 0;
    private UserDetail userDetail;
    private UserDetailService userDetailService;
    private CreditManager sharedPref;
    private OnUserAsyncTaskCallback onUserAsyncTaskCallback;

    public UserAsyncTask(Activity mActivity, OnUserAsyncTaskCallback onUserAsyncTaskCallback) {
        this.mActivity = mActivity;
        this.onUserAsyncTaskCallback = onUserAsyncTaskCallback;
        sharedPref = new CreditManager(mActivity);
    }

    public interface OnUserAsyncTaskCallback {
        void onUserTaskCallback(long dbResult, UserDetail userDetail);
    }

    /**
     * The row is keyed by ANDROID_ID. Where the system gives none (some emulators and test hosts),
     * an empty id is used, since a NULL device_id would never match the row again.
     */
    private String getDeviceId() {
        String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }

    public class FetchUserFromDB extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            userDetailService = new UserDetailService(mActivity);
            userDetail = userDetailService.fetchUserByDeviceId(getDeviceId());
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A missing row leaves the previously saved JSON in place.
            if (userDetail != null) {
                sharedPref.editor.putString(sharedPref.userDetailsKey, new Gson().toJson(userDetail)).commit();
            }
            // Called even when no row exists, with a null userDetail.
            onUserAsyncTaskCallback.onUserTaskCallback(dbResult, userDetail);
        }
    }

    /**
     * Creates the row when the device has none; an existing row changes only its premium flag, and
     * only when needToUpdate is set. The row is then read back for the callback.
     */
    public class InsertOrUpdateUserInDB extends AsyncTask<Void, Void, Void> {
        private boolean isPremium;
        private boolean needToUpdate;
        private UserDetail user;

        public InsertOrUpdateUserInDB(boolean isPremium, boolean needToUpdate) {
            this.isPremium = isPremium;
            this.needToUpdate = needToUpdate;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // One string, the date and time joined by a single space, serves as both creation and
            // update time.
            String now = AppUtils.getCurrentDate() + " " + AppUtils.getCurrentTime();
            // Built on the main thread in onPreExecute, before doInBackground reads it.
            user = new UserDetail();
            user.device_id = getDeviceId();
            user.app_version = AppUtils.getVersionName(mActivity);
            user.is_premium = isPremium;
            user.date_time = now;
            user.updated_date_time = now;
        }

        @Override
        public Void doInBackground(Void... params) {
            userDetailService = new UserDetailService(mActivity);
            // The service's return value is kept for the chained fetch's callback.
            dbResult = userDetailService.insertOrUpdateUser(user, needToUpdate);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Chained so that the callback gets the stored row, not the one built here. A new task
            // object is needed because an AsyncTask can run only once.
            new FetchUserFromDB().execute();
        }
    }
}
