/*
 * Shows the subscription paywall and starts a purchase from it. onCreate builds the feature list
 * from a string array and turns BillingManager's cached products into ProductData entries, taking
 * prices from the billing offers and plan count, order and flags from remote-config data stored in
 * CreditManager. It then sorts the plans, shows them, and queries "inapp" purchases. Plan details
 * that come back through onPlanTaskCallback mark the matching plan as purchased or expired, or
 * lead to a "subs" query. The build loop stages continueLabel, trialText_ and selectedProduct, and
 * updateContinueButton and subscribe read them afterwards.
 */
package com.billing.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;

import app.billing.ui.SubFeaturesAdapter;
import app.billing.ui.SubPlansAdapter;
import app.billing2.BackgroundTask;
import app.billing3.BillingActivity;
import app.billing3.ProductComparator;
import app.util.AppUtils;

import appsupport.Analytics;
import appsupport.CreditManager;

import billing.BillingManager;

import a4.ProductInfo;

import com.app.ai.book.summary.R;
import com.billing.model.ProductData;
import com.billing.model.SubFeatures;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.facebook.ads.AdError;

import libs.versions.TypedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Besides the ad callbacks, which are all empty, the activity listens to its own views and
 * receives results from the user and plan database tasks.
 */
public class PaywallActivity extends BillingActivity implements View.OnClickListener,
    UserAsyncTask.OnUserAsyncTaskCallback, PlanAsyncTask.OnPlanAsyncTaskCallback, AdCallback {

  public ArrayList<SubFeatures> features;
  public ArrayList<ProductData> plans;

  public AppCompatImageView closeButton;
  public RecyclerView featuresRecycler, plansRecycler;
  public AppCompatTextView trialText, privacyPolicyView, cancelAnytimeView, feedbackView;
  public AppCompatButton continueButton;

  public SubFeaturesAdapter featuresAdapter;
  public SubPlansAdapter plansAdapter;

  /**
   * Read from the launching intent. When true, the close button starts the activity whose class
   * name is stored in sub_close_redirection_class before this screen finishes.
   */
  public boolean openDashboard = false;
  public CreditManager prefsManager;
  /**
   * Holds this instance and serves as the Context for tasks, adapters, toasts and intents.
   */
  public PaywallActivity activity;
  public PlanAsyncTask planTask;
  public UserDetail user = null;
  /**
   * Staged text for the continue button and the trial notice. It is set by the build loop and by
   * updateTrialText, and appears on screen only when updateContinueButton runs.
   */
  public String continueLabel = "", trialText_ = "";
  /**
   * selectedProduct is what the continue button buys. currentProduct is the build loop's working
   * item and is left pointing at the last product built.
   */
  public ProductData selectedProduct, currentProduct;

  /**
   * Passed to SubPlansAdapter as the handler for taps on plan rows.
   */
  public final TypedHolder planClickListener = new TypedHolder(this, 12);

  @Override
  public final void onAdError(AdError adError) {}

  @Override
  public final void onAdLoaded() {}

  @Override
  public final void onStart() {
    super.onStart();
    // Logged on every start, including each return to this screen from another activity.
    Analytics.logEvent("", "", 0L, "event_app_sub_shown");
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscription);
    activity = this;
    // Extras are null when the activity is launched without any, and a missing key leaves the
    // field at its default.
    if (getIntent().getExtras() != null) {
      if (getIntent().getExtras().containsKey("openDashboard")) {
        openDashboard = getIntent().getExtras().getBoolean("openDashboard");
      }
      if (getIntent().getExtras().containsKey("startAsResult")) {
        boolean startAsResult = getIntent().getExtras().getBoolean("startAsResult");
      }
    }
    // Created before the build loop and before any plan callback can walk it.
    plans = new ArrayList<>();

    prefsManager = new CreditManager(activity);
    // The cached user JSON gives a first value, which onUserTaskCallback replaces when the
    // database task reports.
    user = AppUtils.fromJson(UserDetail.class, prefsManager.getUserDetails());

    // Only constructed with this as its callback; its result arrives in onUserTaskCallback.
    new UserAsyncTask(activity, this);
    planTask = new PlanAsyncTask(activity, this);
    // remember that the paywall has been shown
    SharedPreferences.Editor editor = prefsManager.editor;
    editor.putBoolean(prefsManager.paywallShownKey, true);
    // commit writes synchronously, so the flag is on disk before the layout work below.
    editor.commit();

    closeButton = findViewById(R.id.imvClose);
    featuresRecycler = findViewById(R.id.rvFeatures);
    plansRecycler = findViewById(R.id.rvSubPlans);
    privacyPolicyView = findViewById(R.id.txtPrivacyPolicy);
    cancelAnytimeView = findViewById(R.id.txtCancelAnytime);
    continueButton = findViewById(R.id.btnSubContinue);
    trialText = findViewById(R.id.txtPlanInfo);
    feedbackView = findViewById(R.id.txtFeedbacks);

    closeButton.setOnClickListener(this);
    privacyPolicyView.setOnClickListener(this);
    cancelAnytimeView.setOnClickListener(this);
    feedbackView.setOnClickListener(this);
    continueButton.setOnClickListener(this);

    Analytics.logEvent("", "", 0L, "event_app_sub_handling_features");

    LinearLayoutManager llm = new LinearLayoutManager(activity);
    featuresRecycler.setLayoutManager(llm);
    String[] featuresArray = getResources().getStringArray(R.array.sub_features_list);

    features = new ArrayList<>();
    // Feature ids are 1-based, and every feature starts checked.
    for (int i = 0; i < featuresArray.length; i++) {
      SubFeatures featuresData = new SubFeatures();
      featuresData.id = i + 1;
      featuresData.title = featuresArray[i];
      featuresData.isChecked = true;
      features.add(featuresData);
    }
    // The list was just built, so the empty branch runs only when the string array has no items.
    // In that case an event is logged and no adapter is set.
    if (features != null && features.size() > 0) {
      // On first creation the adapter is null and gets created. The else branch only refreshes an
      // existing adapter.
      if (featuresAdapter == null) {
        featuresAdapter = new SubFeaturesAdapter(activity, features);
        featuresRecycler.setAdapter(featuresAdapter);
      } else {
        featuresRecycler.invalidate();
        featuresAdapter.notifyDataSetChanged();
      }
    } else {
      Analytics.logEvent("", "", 0L, "event_app_sub_features_list_empty");
    }
    continueLabel = getResources().getString(R.string.label_continue);
    Analytics.logEvent("", "", 0L, "event_app_sub_handling_products");
    // Products cached by the BillingManager singleton. When the list is null a toast is shown, no
    // plans are listed and no purchase query is made.
    List<ProductInfo> productDataList = BillingManager.getInstance().products;

    SubDataResp subDataResp =
        AppUtils.fromJson(SubDataResp.class, prefsManager.getRemoteConfigData());
    // Per-plan settings (count, order, default selection, most popular, offer) parsed from the
    // remote-config JSON saved in preferences.
    ArrayList<PlanDetailsData> myPlansData = AppUtils.getPlanDetails(activity, subDataResp);

    if (productDataList == null) {
      Toast.makeText(activity, "Unable to fetch plans, please restart app", Toast.LENGTH_LONG)
          .show();
    } else {
      for (int i = 0; i < productDataList.size(); i++) {
        currentProduct = new ProductData();
        currentProduct.productId = productDataList.get(i).productId;
        currentProduct.productDetails = productDataList.get(i);
        currentProduct.type = productDataList.get(i).productType;
        currentProduct.name = productDataList.get(i).name;
        String planString = "";
        // One-time products take their price from the one-time offer. Without such an offer the
        // price fields keep their defaults.
        if (productDataList.get(i).productType.equals("inapp")) {
          if (productDataList.get(i).getOneTimeOffer() != null) {
            currentProduct.formattedPrice = productDataList.get(i).getOneTimeOffer().formattedPrice;
            currentProduct.priceAmountMicros = productDataList.get(i).getOneTimeOffer().priceAmountMicros;
            currentProduct.priceCurrencyCode = productDataList.get(i).getOneTimeOffer().priceCurrencyCode;
          }
        } else {
          // Two offers mark a free trial and read prices from offer index 1. One offer reads index
          // 0 with no trial. Any other count leaves the price and trial fields untouched.
          if (productDataList.get(i).subscriptionOffers.size() == 2) {
            currentProduct.isFreeTrialAvailable = true;
            if (productDataList.get(i).subscriptionOffers.get(1).pricingPhases != null) {
              // Each pass overwrites the fields, so after the loop they hold the last phase in
              // phaseList. With phases A then B, B's price, period and recurrence remain.
              for (int pos = 0;
                  pos < productDataList.get(i).subscriptionOffers.get(1).pricingPhases.phaseList.size(); // get pricingPhase.pricingPhaseList for price details
                  pos++) {
                currentProduct.formattedPrice = productDataList.get(i).subscriptionOffers.get(1).pricingPhases.phaseList.get(pos).formattedPrice;
                currentProduct.priceAmountMicros = productDataList.get(i).subscriptionOffers.get(1).pricingPhases.phaseList.get(pos).priceAmountMicros;
                currentProduct.priceCurrencyCode = productDataList.get(i).subscriptionOffers.get(1).pricingPhases.phaseList.get(pos).priceCurrencyCode;
                currentProduct.billingPeriod = productDataList.get(i).subscriptionOffers.get(1).pricingPhases.phaseList.get(pos).billingPeriod;
                currentProduct.recurrenceMode = productDataList.get(i).subscriptionOffers.get(1).pricingPhases.phaseList.get(pos).recurrenceMode;
                currentProduct.billingCycleCount = productDataList.get(i).subscriptionOffers.get(1).pricingPhases.phaseList.get(pos).billingCycleCount;
              }
            }
          } else if (productDataList.get(i).subscriptionOffers.size() == 1) {
            currentProduct.isFreeTrialAvailable = false;
            if (productDataList.get(i).subscriptionOffers.get(0).pricingPhases != null) {
              for (int pos = 0;
                  pos < productDataList.get(i).subscriptionOffers.get(0).pricingPhases.phaseList.size(); // get pricingPhase.pricingPhaseList for price details
                  pos++) {
                currentProduct.formattedPrice = productDataList.get(i).subscriptionOffers.get(0).pricingPhases.phaseList.get(pos).formattedPrice;
                currentProduct.priceAmountMicros = productDataList.get(i).subscriptionOffers.get(0).pricingPhases.phaseList.get(pos).priceAmountMicros;
                currentProduct.priceCurrencyCode = productDataList.get(i).subscriptionOffers.get(0).pricingPhases.phaseList.get(pos).priceCurrencyCode;
                currentProduct.billingPeriod = productDataList.get(i).subscriptionOffers.get(0).pricingPhases.phaseList.get(pos).billingPeriod;
                currentProduct.recurrenceMode = productDataList.get(i).subscriptionOffers.get(0).pricingPhases.phaseList.get(pos).recurrenceMode;
                currentProduct.billingCycleCount = productDataList.get(i).subscriptionOffers.get(0).pricingPhases.phaseList.get(pos).billingCycleCount;
              }
            }
          }
        }

        // Any other product id leaves planString empty, so the title becomes " Plan" and the
        // description starts with " - ".
        if (currentProduct.productId.equals("lifetime_subscription")) {
          planString = getResources().getString(R.string.label_lifetime);
        } else if (currentProduct.productId.equals("annual_subscription")) {
          planString = getResources().getString(R.string.label_yearly);
        } else if (currentProduct.productId.equals("threemonths_subscription")) {
          planString = getResources().getString(R.string.label_quarterly);
        } else if (currentProduct.productId.equals("sixmonths_subscription")) {
          planString = getResources().getString(R.string.label_half_yearly);
        } else if (currentProduct.productId.equals("monthly_subscription")) {
          planString = getResources().getString(R.string.label_monthly);
        } else if (currentProduct.productId.equals("weekly_subscription")) {
          planString = getResources().getString(R.string.label_weekly);
        }
        currentProduct.title = planString + " Plan";
        // With a label of Monthly and a price of $4.99 this gives "Monthly - $4.99/monthly".
        currentProduct.desc =
            planString
                + " - "
                + currentProduct.formattedPrice
                + "/"
                + planString.toLowerCase();
        if (currentProduct.isFreeTrialAvailable) {
          currentProduct.freeTrialText =
              getResources().getString(R.string.label_3_days_free_trial);
        }

        // The product id is lowercased before it is compared with plan_id. There is no break, so
        // when several entries match, the last one wins, and with no match the ProductData
        // defaults stay.
        for (int j = 0; j < myPlansData.size(); j++) {
          if (currentProduct
              .productId
              .toLowerCase()
              .equals(myPlansData.get(j).plan_id)) {
            currentProduct.creditCount = myPlansData.get(j).plan_count;
            currentProduct.ordering = myPlansData.get(j).plan_order;
            currentProduct.isPlanSelected = myPlansData.get(j).is_default_selected;
            currentProduct.isMostPopular = myPlansData.get(j).is_most_popular;
            currentProduct.isOfferAvailable = myPlansData.get(j).is_offer_available;
          }
        }
        // When several plans are flagged as default, the last one processed becomes
        // selectedProduct and sets the button text. This choice is made before the ordering filter
        // below.
        if (currentProduct.isPlanSelected) {
          selectedProduct = currentProduct;
          if (currentProduct.isFreeTrialAvailable) {
            continueLabel =
                getResources().getString(R.string.label_3_days_free_trial_button);
            updateTrialText(currentProduct);
          } else {
            continueLabel = getResources().getString(R.string.label_continue);
            trialText_ = "";
          }
        }
        // only plans ordered within the first three are shown
        if (currentProduct.ordering <= 3) {
          plans.add(currentProduct);
        }
      }
      // Sorting runs once the whole list is built, so the adapter receives the final order.
      Collections.sort(plans, new ProductComparator(0));
      // Must come after the loop, because the loop only stages the label and trial text that this
      // call puts on screen.
      updateContinueButton();
      updatePlansList();
      Analytics.logEvent("inapp", "", 0L, "event_app_sub_sync_buy_start");
      // "inapp" purchases are queried first. onPlanTaskCallback moves on to "subs" when an inapp
      // detail matches no listed plan.
      BillingManager.getInstance().queryPurchases(activity, "inapp", this, this);
    }

    if (getResources().getBoolean(R.bool.enable_feedback)) {
      // When enable_feedback is true, the feedback view is hidden.
      feedbackView.setVisibility(View.GONE);
    }

  }

  /**
   * Walks plans until product_id matches. Plans before the match are flagged as not purchased, and
   * those after it keep their flag because of the break. A positive credit count marks the plan
   * active and zero or less marks it expired; e.g. available_credit 0 gives isPlanExpired true.
   */
  public final void onPlanTaskCallback(long taskId, PlanDetail planDetail) {
    if (planDetail != null) {
      boolean isAvailable = false;
      String productId = planDetail.product_id;
      String productType = planDetail.product_type;
      int creditCount = planDetail.available_credit;
      for (int i = 0; i < plans.size(); i++) {
        if (plans.get(i).productId.equals(productId)) {
          isAvailable = true;
          plans.get(i).isPurchased = true;
          plans.get(i).creditCount = creditCount;
          if (creditCount > 0) {
            plans.get(i).isPlanExpired = false;
            Analytics.logEvent(
                plans.get(i).productId.toLowerCase(),
                "",
                0L,
                "event_app_sub_plan_activated");
          } else {
            plans.get(i).isPlanExpired = true;
            Analytics.logEvent(
                "",
                plans.get(i).productId.toLowerCase(),
                0L,
                "event_app_sub_plan_expired");
          }
          break;
        } else {
          plans.get(i).isPurchased = false;
        }
      }
      // A match refreshes the list. An unmatched "inapp" detail triggers the "subs" query, and an
      // unmatched detail of any other type ends here.
      if (isAvailable) {
        updatePlansList();
      } else if (productType.equals("inapp")) {
        Analytics.logEvent("", "", 0L, "event_app_sub_sync_buy_start");
        BillingManager.getInstance().queryPurchases(activity, "subs", this, this);
      }
    }
  }

  @Override
  public final void onBackPressed() {}

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.imvClose) {
      Analytics.logEvent("", "", 0L, "event_app_sub_close_button_pressed");
      Intent intent = null;
      // When openDashboard is false, intent stays null and the screen simply finishes.
      if (openDashboard) {
        try {
          intent = new Intent(
              activity,
              Class.forName(
                  getResources().getString(R.string.sub_close_redirection_class)));
        } catch (ClassNotFoundException e) {
          // A class name in the resource that cannot be found crashes the tap as an unchecked
          // exception.
          throw new RuntimeException(e);
        }
      }
      if (intent != null) {
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
      }
      activity.finish();
    } else if (view.getId() == R.id.btnSubContinue) {
      subscribe();
    } else if (view.getId() == R.id.txtPrivacyPolicy) {
      // The privacy and cancel links act only when app_name contains "Blog". Otherwise the tap
      // does nothing.
      if (getResources().getString(R.string.app_name).contains("Blog")) {
        Analytics.logEvent("", "", 0L, "event_app_sub_privacy_policy_pressed");
        Intent i = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getResources().getString(R.string.privacy_policy_url))
        );
        // The view intent is limited to the Chrome package.
        i.setPackage("com.android.chrome");
        startActivity(i);
      }
    } else if (view.getId() == R.id.txtCancelAnytime) {
      if (getResources().getString(R.string.app_name).contains("Blog")) {
        try {
          startActivity(
              new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse(
                      "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"))
          );
        } catch (ActivityNotFoundException e) {
          // If no app can open the link, the failure is only printed, and the screen stays as it
          // is.
          e.printStackTrace();
        }
      }
    } else if (view.getId() == R.id.txtFeedbacks) {
      AppUtils.openWhatsApp(activity);
    }
  }

  /**
   * Two guards each log a failure event with a reason and show the same toast. The purchase itself
   * is handed to a BackgroundTask built from BillingManager, the product details and this
   * activity.
   */
  public final void subscribe() {
    if (selectedProduct == null) {
      Analytics.logEvent(
          "",
          "null selected product data",
          0L,
          "event_app_sub_subscribe_button_pressed_failed");
      Toast.makeText(activity, "Please check at least one plan to buy", Toast.LENGTH_SHORT)
          .show();
      return;
    }
    if (selectedProduct.productDetails == null) {
      Analytics.logEvent(
          "",
          "null selected product data product details",
          0L,
          "event_app_sub_subscribe_button_pressed_failed");
      Toast.makeText(activity, "Please check at least one plan to buy", Toast.LENGTH_SHORT)
          .show();
      return;
    }
    Analytics.logEvent(
        selectedProduct.productDetails.productId.toLowerCase(),
        "",
        0L,
        "event_app_sub_subscribe_button_pressed");
    // Clicks arrive on the main thread, where runOnUiThread runs the task at once rather than
    // posting it.
    runOnUiThread(
        new BackgroundTask(BillingManager.getInstance(), selectedProduct.productDetails, this, 7));
  }

  /**
   * Only writes trialText_, so the caller must run updateContinueButton to show it. For
   * annual_subscription priced $29.99 the text reads "...charged $29.99 per 1/year unless...", and
   * an unknown id leaves the text after "per 1" empty.
   */
  public final void updateTrialText(ProductData productData) {
    if (productData == null) return;
    String planType = "";
    if (productData.productId.equals("weekly_subscription")) {
      planType = "/week";
    } else if (productData.productId.equals("annual_subscription")) {
      planType = "/year";
    } else if (productData.productId.equals("lifetime_subscription")) {
      planType = "/lifetime";
    } else if (productData.productId.equals("monthly_subscription")) {
      planType = "/month";
    } else if (productData.productId.equals("sixmonths_subscription")) {
      planType = "/half-year";
    } else if (productData.productId.equals("threemonths_subscription")) {
      planType = "/quarterly";
    }
    trialText_ =
        "After the 3-day free trial period you'll be charged "
            + productData.formattedPrice
            + " per 1"
            + planType
            + " unless you cancel before the trial expires. This subscription is Auto-Renewable";
  }

  public final void updateContinueButton() {
    continueButton.setVisibility(View.VISIBLE);
    continueButton.setText("" + continueLabel);
    trialText.setVisibility(View.VISIBLE);
    trialText.setText("" + trialText_);
  }

  public final void updatePlansList() {
    // With an empty or null list no adapter is set, but the recycler is still made visible below.
    if (plans != null && plans.size() > 0) {

      if (plansAdapter == null) {
        plansAdapter = new SubPlansAdapter(activity, plans, planClickListener);
        plansRecycler.setAdapter(plansAdapter);
      } else {
        plansRecycler.invalidate();
        plansAdapter.notifyDataSetChanged();
      }
    }

    // Every call installs a fresh LinearLayoutManager, including refreshes from
    // onPlanTaskCallback.
    LinearLayoutManager llm = new LinearLayoutManager(activity);
    plansRecycler.setLayoutManager(llm);
    plansRecycler.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onUserTaskCallback(long taskId, UserDetail userDetail) {
    // Replaces the user read from preferences in onCreate.
    user = userDetail;
  }

  @Override
  public final void onAdClosed() {}

  @Override
  public final void onAdClicked() {}

  @Override
  public final void onAdShown() {}

  @Override
  public final void onSubscriptionVerified(String type, List userPlanDetails) {
    // The parent handling runs first. Any exception thrown out of runOnUiThread is then logged as
    // a sync failure with its message instead of propagating.
    super.onSubscriptionVerified(type, userPlanDetails);

    try {
      runOnUiThread(
          new BackgroundTask(
              this,
              userPlanDetails,
              type,
              9));
    } catch (Exception e) {
      Analytics.logEvent(
          "",
          e.getMessage(),
          0L,
          "event_app_sub_sync_buy_failed");
    }
  }
}
