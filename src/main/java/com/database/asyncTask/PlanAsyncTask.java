/*
 * Records in-app purchases as plan rows and keeps the related user and daily-limit records in
 * step, running each database step in an AsyncTask. CheckPlanExistsInDB looks up the first
 * purchase's order id. A known order goes to FetchLatestPlanFromDB and a new one to
 * InsertOrUpdatePlanInDB. That task builds the plan from the purchase, the remote-config credits
 * and preference state, writes it, starts the user and daily-limit tasks, and re-reads the plan
 * for the callback. The tasks share planDetail and dbResult on the outer object, so
 * FetchPlanFromDB depends on planDetail having been set by an earlier step.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.entity.DailyLimitDetail;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.database.service.PlanDetailService;

import appsupport.Analytics;
import appsupport.CreditManager;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class PlanAsyncTask implements UserAsyncTask.OnUserAsyncTaskCallback, DailyLimitTask.OnDailyLimitAsyncTaskCallback {
    public Activity mActivity;
    public OnPlanAsyncTaskCallback onPlanAsyncTaskCallback;
    /**
     * 0 until a write task runs; fetches pass on whatever value the last write left.
     */
    private long dbResult = 0;
    private PlanDetail planDetail;
    private PlanDetailService planDetailService;
    private CreditManager sharedPref;
    private UserAsyncTask userAsyncTask;
    private DailyLimitTask dailyLimitTask;
    private UserDetail userDetail;
    private SubDataResp subDataResp;


    public PlanAsyncTask(Activity mActivity, OnPlanAsyncTaskCallback onPlanAsyncTaskCallback) {
        this.mActivity = mActivity;
        this.onPlanAsyncTaskCallback = onPlanAsyncTaskCallback;
        sharedPref = new CreditManager(mActivity);
        userAsyncTask = new UserAsyncTask(mActivity, this);
        dailyLimitTask = new DailyLimitTask(mActivity, this);
        // The user is parsed from JSON held by CreditManager; if it is absent at construction,
        // CheckPlanExistsInDB reads it again before use.
        userDetail = (UserDetail) AppUtils.fromJson(UserDetail.class, sharedPref.getUserData());
    }

    /**
     * Both callbacks are empty, so the user and daily-limit tasks started from here act only on
     * the database and their results never reach onPlanAsyncTaskCallback.
     */
    @Override
    public void onUserTaskCallback(long dbResult, UserDetail userDetail) {

    }

    @Override
    public void onDailyLimitTaskCallback(long dbResult, DailyLimitDetail dailyLimitDetail) {

    }

    public interface OnPlanAsyncTaskCallback {
        void onPlanTaskCallback(long dbResult, PlanDetail planDetail);
    }

    public class FetchLatestPlanFromDB extends AsyncTask<Void, Void, Void> {
        private long userId;

        public FetchLatestPlanFromDB(long userId) {
            this.userId = userId;
        }

        @Override
        public Void doInBackground(Void... params) {
            planDetailService = new PlanDetailService(mActivity);
            // Looked up by user id alone, and the row is passed to the callback whether or not one
            // was found.
            planDetail = planDetailService.fetchLatestPlan(userId);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            onPlanAsyncTaskCallback.onPlanTaskCallback(dbResult, planDetail);
        }
    }

    public class CheckPlanExistsInDB extends AsyncTask<Void, Void, Boolean> {
        private List<Purchase> purchaseList;
        private String orderId = "";
        private String productType;

        public CheckPlanExistsInDB(String productType, List<Purchase> purchaseList) {
            this.productType = productType;
            this.purchaseList = purchaseList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Only the first purchase is examined; an empty list throws IndexOutOfBoundsException
            // here on the UI thread.
            Purchase purchase = purchaseList.get(0);
            String orderIds = purchase.c.optString("orderId");
            // An empty order id is turned into null before the existence check.
            orderId = TextUtils.isEmpty(orderIds) ? null : orderIds;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            planDetailService = new PlanDetailService(mActivity);
            return planDetailService.isPlanExists(orderId);
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The user is read again from preferences when construction found none, because
            // userDetail.id is needed below.
            if (userDetail == null) {
                userDetail = (UserDetail) AppUtils.fromJson(UserDetail.class, sharedPref.getUserData());
            }
            // An existing order only fetches the latest plan, while a new one is inserted with
            // needToUpdate false, which then chains the user, daily-limit and fetch steps.
            if (aBoolean) {
                new FetchLatestPlanFromDB(userDetail.id).execute();
            } else {
                new InsertOrUpdatePlanInDB(purchaseList,productType, userDetail.id, false).execute();
            }
        }
    }

    public class InsertOrUpdatePlanInDB extends AsyncTask<Void, Void, Void> {
        private List<Purchase> list;
        private String productType;
        private long userId;
        private boolean needToUpdate;
        private String order_id, purchase_token, product_id;

        public InsertOrUpdatePlanInDB(List<Purchase> purchaseList, String productType, long userId, boolean needToUpdate) {
            this.list = purchaseList;
            this.productType = productType;
            this.userId = userId;
            this.needToUpdate = needToUpdate;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            Purchase purchase = list.get(0);
            product_id = purchase.c().get(0);
            String orderIds = purchase.c.optString("orderId");
            order_id = TextUtils.isEmpty(orderIds) ? null : orderIds;
            purchase_token = purchase.b();

            planDetail = new PlanDetail();
            planDetail.order_id = order_id;
            planDetail.purchase_token = purchase_token;
            planDetail.user_detail_record_id = userId;
            planDetail.product_id = product_id;
            planDetail.product_type = productType;

            // Credits come from the remote-config plan whose plan_id equals product_id. For
            // example, a matching plan_count of 50 sets both total and available to 50. With no
            // match both keep the PlanDetail defaults, and if several match the last one wins.
            subDataResp = (SubDataResp) AppUtils.fromJson(SubDataResp.class, sharedPref.getRemoteConfigData());
            ArrayList<PlanDetailsData> planDetailsDataArrayList = AppUtils.getPlanDetails(mActivity, subDataResp);

            for (int i = 0; i < planDetailsDataArrayList.size(); i++) {
                if (planDetailsDataArrayList.get(i).plan_id.equals(product_id)) {
                    planDetail.total_credit = planDetailsDataArrayList.get(i).plan_count;
                    planDetail.available_credit = planDetailsDataArrayList.get(i).plan_count;
                }
            }

            planDetail.is_plan_expired = false;

            // A plan marked active in preferences takes its credits from there, or is expired when none are left
            if (sharedPref.prefs.getBoolean(sharedPref.keyPlanActive, false)) {
                // For example, with the active flag set, a stored token and 12 stored credits,
                // available becomes 12 while total keeps the plan count. With no token and 0
                // credits the plan is expired, and with no token and 5 credits nothing changes.
                if (sharedPref.prefs.getString(sharedPref.keyPlanToken, "").length() > 0) {
                        planDetail.available_credit = sharedPref.prefs.getInt(sharedPref.keyCredits, 0);
                } else {
                    if (sharedPref.prefs.getInt(sharedPref.keyCredits, 0) == 0) {
                        planDetail.is_plan_expired = true;
                    }
                }
            }

            planDetail.is_plan_renewed = false;

            // Only the row's order id gets the empty default; this task's own order_id field stays
            // null and is what the daily-limit task later receives.
            if (planDetail.order_id == null)
                planDetail.order_id = "";
        }

        @Override
        public Void doInBackground(Void... params) {
            // planDetail was just assigned in onPreExecute, so this check passes unless another
            // task cleared the shared field in between.
            if (planDetail != null) {
                planDetailService = new PlanDetailService(mActivity);
                dbResult = planDetailService.insertOrUpdatePlan(planDetail, needToUpdate);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A result of 1 or more counts as success; only then are the user record and a fresh
            // daily limit for this order written. The plan is re-read in both cases.
            if (dbResult >= 1) {
                Analytics.logEvent(String.valueOf(dbResult), "", 0, "event_app_db_plan_inserted_success");
                userAsyncTask.new InsertOrUpdateUserInDB(true, true).execute();
                dailyLimitTask.new InsertOrUpdateDailyLimitInDB(order_id,false).execute();
            } else {
                Analytics.logEvent(String.valueOf(dbResult), "", 0, "event_app_db_plan_insert_failed");
            }

            if (mActivity != null) {
                new FetchPlanFromDB(userId).execute();
            }
        }
    }

    public class FetchPlanFromDB extends AsyncTask<Void, Void, Void> {
        private long userId;

        public FetchPlanFromDB(long userId) {
            this.userId = userId;
        }

        @Override
        public Void doInBackground(Void... params) {
            planDetailService = new PlanDetailService(mActivity);
            // product_id is read from the outer planDetail field, which this fetch then
            // overwrites. After UpdatePlanInDB that field holds whatever an earlier task left, not
            // the plan passed to UpdatePlanInDB, and it must be non-null here.
            planDetail = planDetailService.fetchPlanById(userId, planDetail.product_id);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The callback is skipped when no row matches, unlike FetchLatestPlanFromDB.
            if (planDetail != null) {
                onPlanAsyncTaskCallback.onPlanTaskCallback(dbResult, planDetail);
            }
        }
    }

    public class UpdatePlanInDB extends AsyncTask<Void, Void, Void> {
        /**
         * This field hides the outer planDetail, so this task's write and follow-up fetch use the
         * passed plan while FetchPlanFromDB still reads the outer one.
         */
        private PlanDetail planDetail;

        public UpdatePlanInDB(PlanDetail planDetail) {
            this.planDetail = planDetail;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            if (this.planDetail != null) {
                // The same empty-string default as on insert keeps the stored order id non-null.
                if (this.planDetail.order_id == null)
                    this.planDetail.order_id = "";

                planDetailService = new PlanDetailService(mActivity);
                // Always update mode; unlike InsertOrUpdatePlanInDB, success here creates no
                // daily-limit record.
                dbResult = planDetailService.insertOrUpdatePlan(this.planDetail, true);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (dbResult >= 1) {
                Analytics.logEvent(String.valueOf(dbResult), "", 0, "event_app_db_plan_inserted_success");
                userAsyncTask.new InsertOrUpdateUserInDB(true, true).execute();
            } else {
                Analytics.logEvent(String.valueOf(dbResult), "", 0, "event_app_db_plan_insert_failed");
            }

            if (mActivity != null) {
                // The plan is re-read for the user who owns the passed record.
                new FetchPlanFromDB(this.planDetail.user_detail_record_id).execute();
            }
        }
    }

    public class UpdatePlanExpiresInDB extends AsyncTask<Void, Void, Void> {
        private boolean isPlanExpired;
        private String productType;
        private int availablePlanCount;
        private long userId;

        public UpdatePlanExpiresInDB(boolean isPlanExpired, int availablePlanCount, long userId, String productType) {
            this.isPlanExpired = isPlanExpired;
            this.availablePlanCount = availablePlanCount;
            this.userId = userId;
            this.productType = productType;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            planDetailService = new PlanDetailService(mActivity);
            // The service receives the expiry flag, remaining count and product type, and its
            // result decides the follow-up.
            dbResult = planDetailService.checkAndUpdatePlan(userId, isPlanExpired, availablePlanCount, productType);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The user record is rewritten only when the update succeeded and the plan is now
            // expired, passing false as its first flag where the insert paths pass true.
            if (dbResult >= 1) {
                if (isPlanExpired) {
                    userAsyncTask.new InsertOrUpdateUserInDB(false, true).execute();
                }
            }
        }
    }

    public class UpdatePlanExpiresBasedOnOrderIdInDB extends AsyncTask<Void, Void, Void> {
        private long recordId;
        private boolean isPlanExpired;
        private int availablePlanCount;

        public UpdatePlanExpiresBasedOnOrderIdInDB(boolean isPlanExpired, int availablePlanCount, long recordId) {
            this.isPlanExpired = isPlanExpired;
            this.availablePlanCount = availablePlanCount;
            this.recordId = recordId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            planDetailService = new PlanDetailService(mActivity);
            // This update targets one record by its id and, as onPostExecute below shows, triggers
            // no follow-up task or callback.
            dbResult = planDetailService.checkAndUpdatePlanBasedOnOrderId(isPlanExpired, availablePlanCount, recordId);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


}
