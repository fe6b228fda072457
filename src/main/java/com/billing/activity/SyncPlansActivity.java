/*
 * Syncs purchased plans while a loading layout is shown, then returns RESULT_OK with an empty
 * intent. It asks BillingManager for "inapp" purchases and then "subs"; when either returns any,
 * remote config is fetched with no minimum interval and asset defaults, and PlanSyncListener
 * handles the result. Plan details arriving in onPlanTaskCallback gain the extra credits when the
 * remote-config plan_count exceeds the stored total_credit. A database update then starts, and
 * isPlanUpdating makes the next plan callback finish the screen.
 */
package com.billing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.billing3.PlanSyncListener;
import app.util.AppUtils;

import appsupport.CreditManager;

import billing.BillingManager;
import billing.SubscriptionCallback;

import com.app.ai.book.summary.R;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.asyncTask.PlanAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.ConfigSettingsBuilder;
import remoteconfig.RemoteConfig;

import remotesettings.ConfigSettings;

import tasks.ConfigTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyncPlansActivity extends AppCompatActivity implements
    SubscriptionCallback, PlanAsyncTask.OnPlanAsyncTaskCallback {

  /**
   * Set when a database update starts, so any later plan callback finishes the screen instead of
   * checking credits again.
   */
  public boolean isPlanUpdating = false;
  public CreditManager prefsManager;
  public UserDetail user;
  public SyncPlansActivity activity;
  public PlanAsyncTask planTask;
  public String pendingPlanId = "";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fetch_plans);
    activity = this;
    new ArrayList<>();

    prefsManager = new CreditManager(activity);
    user = AppUtils.fromJson(UserDetail.class, prefsManager.getUserDetails());

    planTask = new PlanAsyncTask(activity, this);

    LinearLayoutCompat llPlan = findViewById(R.id.llPlan);
    llPlan.setVisibility(View.GONE);
    // When billing is not ready there is nothing to sync: the screen returns OK at once.
    if (BillingManager.getInstance().isReady()) {
      // The second argument is null, and this activity receives the result in
      // onSubscriptionVerified.
      BillingManager.getInstance().queryPurchases(activity, "inapp", null, this);
    } else {
      // When billing is not ready, the result is RESULT_OK with an empty intent.
      setResult(RESULT_OK, new Intent());
      finish();
    }
  }

  @Override
  public final void onPlanTaskCallback(long taskId, PlanDetail planDetail) {
    if (isPlanUpdating) {
      Intent intent = new Intent();
      setResult(RESULT_OK, intent);
      finish();
      return;
    }
    // A null detail returns without finishing, so the screen stays open.
    if (planDetail == null) return;
    SubDataResp currentData =
        AppUtils.fromJson(SubDataResp.class, prefsManager.getRemoteConfigData());
    ArrayList<PlanDetailsData> myPlansData = AppUtils.getPlanDetails(activity, currentData);

    boolean isAvailable = false;
    for (int i = 0; i < myPlansData.size(); i++) {
      if (myPlansData.get(i).plan_id.equals(planDetail.product_id)) {
        // Credits are added only when the configured count exceeds the stored total. With
        // plan_count 100, total_credit 60 and available_credit 10, available becomes 50 and total
        // becomes 100.
        if (myPlansData.get(i).plan_count > planDetail.total_credit) {
          isAvailable = true;
          planDetail.is_plan_expired = false;
          planDetail.available_credit =
              planDetail.available_credit
                  + (myPlansData.get(i).plan_count - planDetail.total_credit);
          planDetail.total_credit = myPlansData.get(i).plan_count;
          // update plan in db
          isPlanUpdating = true;
          // The update runs as an inner task of planTask, which reports back through
          // onPlanTaskCallback.
          planTask.new UpdatePlanInDB(planDetail).execute();
          break;
        }
      }
    }
    // Without a top-up there is nothing to wait for, so the screen finishes at once.
    if (isAvailable) return;

    Intent intent = new Intent();
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public final void onSubscriptionVerified(String productType, List userPlanDetails) {
    // An empty "inapp" result falls through to the "subs" query, and an empty "subs" result
    // finishes with RESULT_OK.
    if (userPlanDetails.size() == 0) {
      if (productType.equals("inapp")) {
        BillingManager.getInstance().queryPurchases(activity, "subs", null, this);
      } else {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
      }
      return;
    }
    RemoteConfig mFirebaseRemoteConfig = RemoteConfig.getInstance();
    ConfigSettingsBuilder configSettings = new ConfigSettingsBuilder();
    // A zero minimum fetch interval keeps fetchAndActivate from serving a cached config. The
    // settings are applied through ConfigTask on the config executor.
    configSettings.setMinimumFetchInterval(0L);

    Tasks.call(mFirebaseRemoteConfig.executor, new ConfigTask(5, mFirebaseRemoteConfig,
        new ConfigSettings(configSettings)));
    HashMap<String, Object> defaults = new HashMap<>();
    // The default value for rc_cmn_key is the content of the asset file named by that same key.
    defaults.put(
        getResources().getString(R.string.rc_cmn_key),
        AppUtils.readAssetFile(
            activity, getResources().getString(R.string.rc_cmn_key)));
    mFirebaseRemoteConfig.setDefaults(defaults);
    // The listener is registered with this activity, and PlanSyncListener handles the outcome of
    // fetch and activate.
    mFirebaseRemoteConfig
        .fetchAndActivate()
        .addOnCompleteListener(
            activity,
            new PlanSyncListener(this, mFirebaseRemoteConfig));
  }
}
