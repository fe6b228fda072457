/*
 * Runs one of many unrelated background jobs, chosen by the integer taskType that run() switches
 * on. The jobs include launching a Play Billing purchase flow, fetching an analytics app instance
 * id, opening a client transport socket with optional TLS, ejecting outlier endpoints, finishing
 * WorkManager work, replaying lifecycle callbacks, processing measurement events, pacing crash
 * report sends, and relaying channel callbacks. Each instance carries three untyped slots, target,
 * payload and extra, whose meaning depends only on taskType, and each case casts them to the types
 * it needs. A caller must pair a task type with matching objects, or the cast fails with
 * ClassCastException. Some cases hand work onward: case 2 posts a new type 1 task to a Handler.
 */
package app.billing2;

import a4.BillingConnection;
import a4.BillingLogs;
import a4.BillingResults;
import a4.BuyIntentTask;
import a4.ExtraParamsBuyIntentTask;
import a4.FlowParams;
import a4.PendingPurchasesParams;
import a4.ProductInfo;
import a4.ProductParams;
import a4.SubscriptionOffer;

import aa.CrashReport;

import app.billing.Ticker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;

import b3.GreedyScheduler;

import androidx.work.impl.model.WorkSpec;

import billing.BillingManager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.billing.activity.OneTimePurchaseActivity;
import com.billing.activity.PaywallActivity;
import com.database.entity.UserDetail;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.billing3.BillingActivity;
import app.billing3.ProductComparator;

import androidx.work.impl.utils.futures.SettableFuture;

import f4.EventNames;
import okio.Okio;

import f9.ImmutableList;
import f9.ListBuilder;
import f9.ListCursor;

import appsupport.Analytics;

import okio.BufferedSource;

import h.ProductParamsBuilder;

import h0.SubscriptionUpdate;

import ha.ReportQueue;

import hc.SecurityAttributes;

import com.google.common.util.concurrent.ListenableFuture;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import l4.StateManager;

import measurement.AnalyticsLogger;
import measurement.AnalyticsService;
import measurement.AppMetadata;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.ServiceClient;

import n7.LifecycleFragmentImpl;
import n7.SupportLifecycleFragmentImpl;

import n8.ClientFrameHandler;
import n8.ConditionalProperty;
import n8.ConfigStore;
import n8.EventConverter;
import n8.EventParcel;
import n8.EventProcessor;
import n8.MeasurementServiceImpl;
import n8.ReferrerReporter;
import n8.ReferrerRequest;
import n8.UserProperty;

import oe.AttributesBuilder;
import oe.ChannelLogger;
import oe.ConnectivityState;
import oe.LogLevel;
import oe.ManagedRunnable;
import oe.Metadata;
import oe.NameMapper;
import oe.SecurityInfo;
import oe.SecurityLevel;
import oe.SerializingContext;
import oe.Status;
import oe.StatusException;
import oe.SubchannelPicker;
import oe.TlsInfo;

import org.json.JSONObject;

import pb.SuccessRateEjection;

import playbilling.BillingResponse;

import qe.CallCloser;
import qe.LoadBalancerHelper;
import qe.ManagedChannel;
import qe.StateListener;
import qe.StreamCloser;
import qe.UriParser;

import r.FailurePercentageEjection;

import re.AsyncSink;
import re.ClosedSource;
import re.ItemSelectListener;
import re.TlsUpgrader;

import androidx.work.ListenableWorker;
import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

import te.ErrorCode;
import te.FrameReader;

import androidx.work.impl.ExecutionListener;
import u2.WorkerWrapper;

import v9.CallCounter;

import w9.SingletonList;


import xe.AdConfig;
import xe.EjectionAlgorithm;
import xe.EndpointTracker;
import xe.OutlierAlgorithm;
import xe.TrackerMap;
import xe.WriteItemClickListener;

import app.util.AppUtils;

import z7.TransportAttributes;

public final class BackgroundTask implements Runnable {
 /**
  * Selects the case in run() and in toString(). Any value not matched by a case, including 27,
  * falls to the default branch and runs ejectOutliers().
  */
 public int taskType;
 /**
  * Primary object the task works on, such as the billing manager, transport, load balancer,
  * scheduler or measurement service client. What it holds depends on taskType.
  */
 public final Object target;
 /**
  * Main input of the task, such as product details, a latch, a future, a callable or a listener.
  * Its type is fixed by taskType.
  */
 public final Object payload;
 /**
  * Secondary input of the task, such as an activity, metadata, a consumer or a state. Its type is
  * fixed by taskType.
  */
 public final Object extra;

 /**
  * Builds a type 20 task, which sends the crash report through the queue and then sleeps for the
  * computed pacing delay.
  */
 public BackgroundTask(ReportQueue reportQueue, CrashReport report, TaskCompletionSource completionSource) {
  this(reportQueue, report, completionSource, 20);
 }

 /**
  * Expects payload to be a ProductInfo, target a BillingManager and extra a BillingActivity. It
  * turns the product into flow parameters, checks what the billing client supports, builds the buy
  * intent request Bundle, waits up to 5000 ms for the response and starts ProxyBillingActivity
  * with the returned PendingIntent. Each failure after validation is logged through
  * client.logFailure with a numeric code, and most are reported through client.notifyListener.
  */
 private void launchPurchaseFlow() {
  // Logged before any check, so a start event is recorded even when payload is null and the flow
  // never begins.
  Analytics.logEvent("", "", 0L, "event_app_billing_launch_purchase_flow_start");
  String amt;

  // A null payload skips everything and ends with the "product detail null" failure event.
  if (payload != null) {
   SingletonList flowParams;
   // One-time products carry the offer token of their one-time offer, but only when both the offer
   // and its token exist.
   if (((ProductInfo) payload).productType.equals("inapp")) {
    ProductInfo newProductInfo = (ProductInfo) payload;
    ProductParamsBuilder build = new ProductParamsBuilder();
    build.productDetails = newProductInfo;
    if (newProductInfo.oneTimeOffer() != null) {
     String offerToken = newProductInfo.oneTimeOffer().offerToken;
     if (offerToken != null) {
      build.offerToken = offerToken;
     }
    }
    flowParams = new SingletonList(build.build());
   } else if (((ProductInfo) payload).productType.equals("subs")) {
    ProductInfo newProductInfo = (ProductInfo) payload;
    ProductParamsBuilder build = new ProductParamsBuilder();
    build.productDetails = newProductInfo;
    if (newProductInfo.oneTimeOffer() != null) {
     String offerToken = newProductInfo.oneTimeOffer().offerToken;
     if (offerToken != null) {
      build.offerToken = offerToken;
     }
    }
    build.offerToken = ((SubscriptionOffer) newProductInfo.subscriptionOffers.get(0)).offerToken;
    if (TextUtils.isEmpty(build.offerToken)) {
     throw new IllegalArgumentException("offerToken can not be empty");
    }
    flowParams = new SingletonList(build.build());
   } else {
    flowParams = null;
   }

   if (flowParams != null) {
    // The checks below require a non-empty list with no null entries. All products must share the
    // first product's type and package name, and "play_pass_subs" products are exempt from both
    // rules.
    ArrayList partOne = new ArrayList(flowParams);
    if (partOne.isEmpty()) {
     throw new IllegalArgumentException("Details of the products must be provided.");
    }
    ProductParams first = (ProductParams) partOne.get(0);

    for (int index = 0; index < partOne.size(); ++index) {
     ProductParams params = (ProductParams) partOne.get(index);
     if (params == null) {
      throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
     }
     if (index != 0) {
      ProductInfo info = params.productDetails;
      if (!info.productType.equals(first.productDetails.productType) && !info.productType.equals("play_pass_subs")) {
       throw new IllegalArgumentException("All products should have same ProductType.");
      }
     }
    }
    // optString returns an empty string when the key is absent, so products that lack
    // "packageName" compare as equal to each other.
    String packageName = first.productDetails.json.optString("packageName");

    for (Object item : partOne) {
     ProductParams params = (ProductParams) item;
     if (!first.productDetails.productType.equals("play_pass_subs") && !params.productDetails.productType.equals("play_pass_subs")
       && !packageName.equals(params.productDetails.json.optString("packageName"))) {
      throw new IllegalArgumentException("All products must have the same package name.");
     }
    }

    FlowParams flow = new FlowParams();
    // Set when the first product's JSON has a non-empty package name. It later counts as an extra
    // parameter in hasExtraParams.
    flow.hasPackageName = !((ProductParams) partOne.get(0)).productDetails.json.optString("packageName").isEmpty();
    flow.accountId = null;
    flow.profileId = null;
    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
    if (hasOldPurchase && hasExternalTransaction) {
     throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
    }
    // The purchase is not an upgrade or replacement: there is no old token and no original
    // transaction, and replacement mode 0 means none is sent.
    SubscriptionUpdate update = new SubscriptionUpdate();
    update.oldPurchaseToken = null;
    update.replacementMode = 0;
    update.originalTransactionId = null;
    flow.updateParams = update;
    flow.skuDetailsList = new ArrayList<>();
    flow.offerPersonalized = false;
    flow.productParamsList = zzai.zzj(partOne);
    BillingConnection client = ((BillingManager) target).client;
    // The activity is needed for its launching intent, which may carry a proxy package, and to
    // start the proxy billing activity.
    Activity activity = (BillingActivity) extra;
    // Every outcome inside this block, whether success or failure, breaks or falls out to the
    // "launched purchase flow" event at the end.
    done:
    {
     // Without a registered purchase listener there is nobody to notify, so only
     // CLIENT_NOT_CONNECTED is logged, with code 12.
     if (client.purchaseReceiver != null && client.purchaseReceiver.listener != null) {
      BillingResponse outcome;
      zzga failureLog;
      // A client that is not ready reports SERVICE_DISCONNECTED under code 2 and sends no request.
      if (!client.isReady()) {
       outcome = BillingResults.SERVICE_DISCONNECTED;
       failureLog = BillingLogs.failure(2, 2, outcome);
       client.logFailure(failureLog);
       client.notifyListener(outcome);
      } else {
       ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
       skuDetailsList.addAll(flow.skuDetailsList);
       List productParamsList = flow.productParamsList;
       SkuDetails details = (SkuDetails) zzan.zza(skuDetailsList, null);
       ProductParams firstParams = (ProductParams) zzan.zza(productParamsList, null);
       String productId;
       String productType;
       // The product id and type come from the first SkuDetails when one is present. Otherwise
       // they come from the product details of the first ProductParams.
       if (details != null) {
        productId = details.c();
        productType = details.b.optString("type");
       } else {
        ProductInfo info = firstParams.productDetails;
        productId = info.productId;
        productType = info.productType;
       }

       // A subscription purchase on a client without subscription support fails with code 9.
       if (productType.equals("subs") && !client.subscriptionsSupported) {
        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
        outcome = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
        failureLog = BillingLogs.failure(9, 2, outcome);
        client.logFailure(failureLog);
        client.notifyListener(outcome);
       } else {
        SubscriptionUpdate updateParams = flow.updateParams;
        // True if any optional field is set. For example, a product whose JSON has packageName set
        // makes hasPackageName true, so a client lacking extra-params support fails here with code
        // 18.
        boolean hasExtraParams = flow.accountId != null || flow.profileId != null
          || updateParams.originalTransactionId != null || updateParams.replacementMode != 0
          || flow.hasPackageName || flow.offerPersonalized;

        if (hasExtraParams && !client.extraParamsSupported) {
         zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
         outcome = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
         failureLog = BillingLogs.failure(18, 2, outcome);
         client.logFailure(failureLog);
         client.notifyListener(outcome);
        } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
         zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
         outcome = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
         failureLog = BillingLogs.failure(19, 2, outcome);
         client.logFailure(failureLog);
         client.notifyListener(outcome);
        } else if (productParamsList.isEmpty() || client.productDetailsSupported) {
         BillingResponse failure;
         int failureCode;
         // A break out of this block records the failure and failureCode set just before it. Those
         // are then logged and sent to the listener after the block. A successful launch uses
         // break done and skips that reporting.
         failed:
         {
          Future future;
          int errorCode;
          // Clients with extra-params support get the full Bundle request. Older clients get a
          // plain BuyIntentTask with only the id and type, and errorCode 80 instead of 78.
          if (client.extraParamsSupported) {
           boolean pendingSupported = client.apiV9Supported;
           boolean subsPendingSupported = client.subsPendingSupported;
           PendingPurchasesParams pendingParams = client.pendingParams;
           boolean oneTimePending = pendingParams.oneTimeProducts;
           boolean prepaidPending = pendingParams.prepaidPlans;
           boolean alternativeBilling = client.alternativeBilling;
           String libraryVersion = client.libraryVersion;
           // The library version is always sent. Each optional key below is added only when its
           // value is set.
           Bundle bundle = new Bundle();
           bundle.putString("playBillingLibraryVersion", libraryVersion);
           // The replacement mode travels under the "prorationMode" key, and only when it is
           // non-zero.
           int replacementMode = flow.updateParams.replacementMode;
           if (replacementMode != 0) {
            bundle.putInt("prorationMode", replacementMode);
           }
           if (!TextUtils.isEmpty(flow.accountId)) {
            bundle.putString("accountId", flow.accountId);
           }
           if (!TextUtils.isEmpty(flow.profileId)) {
            bundle.putString("obfuscatedProfileId", flow.profileId);
           }
           if (flow.offerPersonalized) {
            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
           }
           if (!TextUtils.isEmpty(null)) {
            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
           }
           if (!TextUtils.isEmpty((String) flow.updateParams.oldPurchaseToken)) {
            bundle.putString("oldSkuPurchaseToken", (String) flow.updateParams.oldPurchaseToken);
           }
           if (!TextUtils.isEmpty(null)) {
            bundle.putString("oldSkuPurchaseId", null);
           }
           if (!TextUtils.isEmpty((String) flow.updateParams.originalTransactionId)) {
            bundle.putString("originalExternalTransactionId", (String) flow.updateParams.originalTransactionId);
           }
           if (!TextUtils.isEmpty(null)) {
            bundle.putString("paymentsPurchaseParams", null);
           }
           // Pending purchases are enabled only when the client supports them and the pending
           // params also opt in, checked separately for one-time products and prepaid plans.
           if (pendingSupported && oneTimePending) {
            bundle.putBoolean("enablePendingPurchases", true);
           }
           if (subsPendingSupported && prepaidPending) {
            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
           }
           if (alternativeBilling) {
            bundle.putBoolean("enableAlternativeBilling", true);
           }

           // In the SkuDetails path the offer lists stay parallel, with one entry per SKU even
           // when that entry is empty. Each list is sent only if at least one entry is non-empty.
           // For example, two SKUs with offer ids "" and "o1" send SKU_OFFER_ID_LIST as ["",
           // "o1"].
           if (!skuDetailsList.isEmpty()) {
            ArrayList<String> skuDetailsTokens = new ArrayList<>();
            ArrayList<String> offerIdTokens = new ArrayList<>();
            ArrayList<String> offerIds = new ArrayList<>();
            ArrayList<Integer> offerTypes = new ArrayList<>();
            ArrayList<String> serializedDocIds = new ArrayList<>();
            boolean hasOfferIdToken = false;
            boolean hasOfferId = false;
            boolean hasOfferType = false;
            boolean hasDocId = false;

            for (SkuDetails skuDetails : skuDetailsList) {
             // Unlike the offer lists, skuDetailsTokens keeps only the non-empty tokens, so its
             // indexes need not match the SKU order.
             if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
              skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
             }
             JSONObject json = skuDetails.b;
             String offerIdToken = json.optString("offerIdToken");
             // Falls back to the "offer_id_token" key when "offerIdToken" is missing or empty.
             if (offerIdToken.isEmpty()) {
              offerIdToken = json.optString("offer_id_token");
             }
             String offerId = skuDetails.b.optString("offer_id");
             int offerType = skuDetails.b.optInt("offer_type");
             String serializedDocId = skuDetails.b.optString("serializedDocid");
             offerIdTokens.add(offerIdToken);
             hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
             offerIds.add(offerId);
             hasOfferId |= !TextUtils.isEmpty(offerId);
             offerTypes.add(Integer.valueOf(offerType));
             hasOfferType |= offerType != 0;
             hasDocId |= !TextUtils.isEmpty(serializedDocId);
             serializedDocIds.add(serializedDocId);
            }

            if (!skuDetailsTokens.isEmpty()) {
             bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
            }
            if (hasOfferIdToken) {
             bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
            }
            if (hasOfferId) {
             bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
            }
            if (hasOfferType) {
             bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
            }
            if (hasDocId) {
             bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
            }

            // The first SKU is the primary one passed as productId. SKUs from index 1 on are sent
            // as additional SKUs with their types in the same order.
            if (skuDetailsList.size() > 1) {
             ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
             ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);

             for (int index = 1; index < skuDetailsList.size(); ++index) {
              additionalSkus.add(skuDetailsList.get(index).c());
              additionalSkuTypes.add(skuDetailsList.get(index).b.optString("type"));
             }

             bundle.putStringArrayList("additionalSkus", additionalSkus);
             bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
            }
           } else {
            // In the ProductParams path the offer token list gets one entry per product, even when
            // a token is null. Document ids and details tokens keep only the non-empty values, and
            // products from index 1 on become additional SKUs.
            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
            ArrayList<String> skuDetailsTokens = new ArrayList<>();
            ArrayList<String> offerTokens = new ArrayList<>();
            ArrayList<String> serializedDocIds = new ArrayList<>();

            for (int index = 0; index < productParamsList.size(); ++index) {
             ProductParams params = (ProductParams) productParamsList.get(index);
             ProductInfo info = params.productDetails;

             if (!info.skuDetailsToken.isEmpty()) {
              skuDetailsTokens.add(info.skuDetailsToken);
             }

             offerTokens.add(params.offerToken);
             if (!TextUtils.isEmpty(info.serializedDocId)) {
              serializedDocIds.add(info.serializedDocId);
             }

             if (index > 0) {
              additionalSkus.add(((ProductParams) productParamsList.get(index)).productDetails.productId);
              additionalSkuTypes.add(((ProductParams) productParamsList.get(index)).productDetails.productType);
             }
            }

            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
            if (!skuDetailsTokens.isEmpty()) {
             bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
            }
            if (!serializedDocIds.isEmpty()) {
             bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
            }
            if (!additionalSkus.isEmpty()) {
             bundle.putStringArrayList("additionalSkus", additionalSkus);
             bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
            }
           }

           // This path always adds SKU_OFFER_ID_TOKEN_LIST, so on a client without offer-token
           // support it always fails here with code 21.
           if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
            failure = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
            failureCode = 21;
            break failed;
           }

           // The package name comes from the SkuDetails if it has one, otherwise from the first
           // product. hasSkuPackage feeds the API version choice below.
           boolean hasSkuPackage;
           if (details != null && !TextUtils.isEmpty(details.b.optString("packageName"))) {
            bundle.putString("skuPackageName", details.b.optString("packageName"));
            hasSkuPackage = true;
           } else if (firstParams == null || TextUtils.isEmpty(firstParams.productDetails.json.optString("packageName"))) {
            hasSkuPackage = false;
           } else {
            bundle.putString("skuPackageName", firstParams.productDetails.json.optString("packageName"));
            hasSkuPackage = true;
           }

           if (!TextUtils.isEmpty(null)) {
            bundle.putString("accountName", null);
           }

           // A launching intent that carries PROXY_PACKAGE forwards that package and its version
           // name. "package not found" is sent when the package is not installed.
           Intent intent = activity.getIntent();
           if (intent == null) {
            zzb.zzk("BillingClient", "Activity's intent is null.");
           } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
            bundle.putString("proxyPackage", proxyPackage);
            try {
             bundle.putString("proxyPackageVersion", client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
             bundle.putString("proxyPackageVersion", "package not found");
            }
           }

           // Picks the highest API level the request needs. Product details with at least one
           // product gives 17; otherwise skuPackageSupported with a package name gives 15;
           // otherwise apiV9Supported gives 9; otherwise 6.
           int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17
             : client.skuPackageSupported && hasSkuPackage ? 15 : client.apiV9Supported ? 9 : 6;
           // errorCode is the log code used when the response Bundle comes back null.
           future = client.submit(new ExtraParamsBuyIntentTask(client, apiVersion, productId, productType, flow, bundle), 5000L, null, client.handler);
           errorCode = 78;
          } else {
           future = client.submit(new BuyIntentTask(client, productId, productType), 5000L, null, client.handler);
           errorCode = 80;
          }

          try {
           // A null future means the request could not be submitted, so it is reported as
           // SERVICE_DISCONNECTED with code 25.
           if (future == null) {
            BillingResponse disconnected = BillingResults.SERVICE_DISCONNECTED;
            client.logFailure(BillingLogs.failure(25, 2, disconnected));
            client.notifyListener(disconnected);
            break done;
           }

           // Blocks this thread for up to 5000 ms waiting for the service's Bundle.
           Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
           int responseCode = zzb.zzb(response, "BillingClient");
           String debugMessage = zzb.zzg(response, "BillingClient");
           // A non-zero response code becomes a BillingResponse with the service's debug message.
           // It is logged under code 23 when a Bundle came back, otherwise under errorCode (78 or
           // 80).
           if (responseCode != 0) {
            zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
            BillingResponse responseOutcome = BillingResults.of(responseCode, debugMessage);
            client.logFailure(BillingLogs.failure(response != null ? 23 : errorCode, 2, responseOutcome));
            client.notifyListener(responseOutcome);
            break done;
           }

           // On success the returned PendingIntent is passed inside an explicit intent to
           // ProxyBillingActivity, which the caller's activity starts.
           Intent intent = new Intent(activity, ProxyBillingActivity.class);
           intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
           activity.startActivity(intent);
          } catch (TimeoutException | CancellationException e) {
           zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
           failure = BillingResults.SERVICE_TIMEOUT;
           failureCode = 4;
           break failed;
          } catch (Exception e) {
           zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
           failure = BillingResults.SERVICE_DISCONNECTED;
           failureCode = 5;
           break failed;
          }
          break done;
         }
         client.logFailure(BillingLogs.failure(failureCode, 2, failure));
         client.notifyListener(failure);
        } else {
         zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
         outcome = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
         failureLog = BillingLogs.failure(20, 2, outcome);
         client.logFailure(failureLog);
         client.notifyListener(outcome);
        }
       }
      }
     } else {
      client.logFailure(BillingLogs.failure(12, 2, BillingResults.CLIENT_NOT_CONNECTED));
     }
    }
    // Recorded after every outcome of the done block, including failures already sent to the
    // listener, so it does not prove the purchase sheet opened.
    Analytics.logEvent("", "", 0L, "event_app_launched_purchase_flow");
    return;
   }
   amt = "product detail param null";
  } else {
   amt = "product detail null";
  }
  // amt carries the reason, telling the null product case apart from the unsupported product type
  // case.
  Analytics.logEvent("", amt, 0L, "event_app_billing_launch_purchase_flow_failed");
 }

 /**
  * Expects payload to be the AtomicReference that a waiting thread synchronizes on. Because notify
  * runs in finally while the lock is held, the waiter wakes on every exit: success, denied
  * consent, a missing service, RemoteException or the NullPointerException from a null extra.
  */
 private final void fetchAppInstanceId() {
  AtomicReference atomicReference = (AtomicReference) this.payload;
  synchronized (atomicReference) {
   try {
    // Without analytics storage consent no id is requested, and any stored id is cleared.
    if (((ServiceClient) this.target).preferences().consentSettings().analyticsStorageGranted()) {
     MeasurementService service = ((ServiceClient) this.target).service;
     // With no bound service the reference is left unchanged before the waiter is woken.
     if (service == null) {
      ((ServiceClient) this.target).zzj().error.log("Failed to get app instance id");
      return;
     }

     // extra must hold the AppMetadata used for the request, otherwise checkNotNull throws
     // NullPointerException.
     Intrinsics.checkNotNull(this.extra);
     // The id is published to the waiter through the reference, and is persisted to identity and
     // preferences only when it is non-null.
     atomicReference.set(service.getAppInstanceId((AppMetadata) this.extra));
     String appInstanceId = (String) atomicReference.get();
     if (appInstanceId != null) {
      ((ServiceClient) this.target).identity().setAppInstanceId(appInstanceId);
      ((ServiceClient) this.target).preferences().appInstanceId.set(appInstanceId);
     }

     ((ServiceClient) this.target).onServiceCall();
     return;
    }
    ((ServiceClient) this.target).zzj().info.log("Analytics storage consent denied; will not get app instance id");
    ((ServiceClient) this.target).identity().setAppInstanceId(null);
    ((ServiceClient) this.target).preferences().appInstanceId.set(null);
    atomicReference.set(null);
   } catch (RemoteException remoteException) {
    ((ServiceClient) this.target).zzj().error.logValue("Failed to get app instance id", remoteException);
   } finally {
    // wakes the thread waiting for the id
    atomicReference.notify();
   }
  }
 }

 /**
  * Expects target to be the transport, payload a CountDownLatch and extra the AsyncSink. The
  * connection is not opened until the latch is released. An interrupt restores the thread's
  * interrupt flag and continues with the connection attempt.
  */
 private void openConnection() {
  try {
   ((CountDownLatch) this.payload).await();
  } catch (InterruptedException e) {
   Thread.currentThread().interrupt();
  }
  // Starts from a closed source so that the frame handler installed in finally has a source to
  // read even when connecting fails.
  BufferedSource source = Okio.buffer(new ClosedSource());
  ItemSelectListener transport = (ItemSelectListener) this.target;
  SSLSession session;

  try {
   Socket socket;
   if (transport.proxy == null) {
    socket = transport.socketFactory.createSocket(transport.address.getAddress(), transport.address.getPort());
   } else {
    // Only InetSocketAddress proxy addresses are handled. Any other kind becomes an INTERNAL
    // status, which shuts the transport down with a GOAWAY.
    if (!(transport.proxy.proxyAddress instanceof InetSocketAddress)) {
     Status status = Status.INTERNAL.withDescription("Unsupported SocketAddress implementation "
       + String.valueOf(transport.proxy.proxyAddress.getClass()));
     throw new StatusException(status);
    }
    socket = ItemSelectListener.createProxySocket(transport, transport.proxy.targetAddress,
      (InetSocketAddress) transport.proxy.proxyAddress, transport.proxy.username, transport.proxy.password);
   }

   // With an SSL socket factory, the plain socket is upgraded to TLS. The host comes from the
   // authority URI and falls back to the raw authority string when the URI has no host.
   if (transport.sslSocketFactory != null) {
    URI uri = UriParser.authorityToUri(transport.authority);
    SSLSocket sslSocket = TlsUpgrader.upgrade(transport.sslSocketFactory, transport.hostnameVerifier, socket,
      uri.getHost() != null ? uri.getHost() : transport.authority, transport.overriddenPort(), transport.connectionSpec);
    socket = sslSocket;
    session = sslSocket.getSession();
   } else {
    session = null;
   }

   // Disables Nagle's algorithm so small frames are sent without waiting to be combined.
   socket.setTcpNoDelay(true);
   source = Okio.buffer(Okio.source(socket));
   ((AsyncSink) extra).becomeConnected(Okio.sink(socket), socket);
   // Rebuilds the transport attributes with the remote and local addresses and the SSL session.
   // The security level is PRIVACY_AND_INTEGRITY when TLS was used, otherwise NONE.
   AttributesBuilder attributes = new AttributesBuilder(transport.attributes);
   attributes.set(TransportAttributes.REMOTE_ADDR, socket.getRemoteSocketAddress());
   attributes.set(TransportAttributes.LOCAL_ADDR, socket.getLocalSocketAddress());
   attributes.set(TransportAttributes.SSL_SESSION, session);
   attributes.set(SecurityAttributes.SECURITY_LEVEL, session == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
   transport.attributes = attributes.build();
  } catch (StatusException e) {
   transport.startGoAway(0, ErrorCode.INTERNAL_ERROR, e.status);
   return;
  } catch (Exception e) {
   transport.onException(e);
   return;
  } finally {
   transport.clientFrameHandler = new ClientFrameHandler(transport, new FrameReader(source));
  }

  synchronized (transport.lock) {
   if (session != null) {
    new SecurityInfo(new TlsInfo(session));
   }
  }
 }

 /**
  * Expects target to be the balancer, payload the AdConfig and extra a ChannelLogger. It stamps
  * the current time, rotates every tracker's counters, runs each configured ejection algorithm
  * over the interval just ended, then restores trackers whose ejection time has passed.
  */
 private void ejectOutliers() {
  WriteItemClickListener balancer = (WriteItemClickListener) this.target;
  balancer.timestampNanos = ((Ticker) balancer.ticker).read();
  // start a new counting interval for every endpoint
  for (EndpointTracker tracker : (Collection<EndpointTracker>) ((WriteItemClickListener) this.target).trackerMap.trackers.values()) {
   // The inactive counter is cleared and becomes the active one, so the algorithms below read the
   // counts of the interval that just ended from inactiveCounter.
   tracker.inactiveCounter.reset();
   CallCounter activeCounter = tracker.activeCounter;
   tracker.activeCounter = tracker.inactiveCounter;
   tracker.inactiveCounter = activeCounter;
  }

  AdConfig adConfig = (AdConfig) this.payload;
  ChannelLogger logger = (ChannelLogger) this.extra;

  // The success-rate algorithm (kind 1) is added before the failure-percentage one (kind 0). Both
  // stop at the maxEjectionPercent cap, which counts ejections already made earlier in this run.
  ListBuilder algorithms = new ListBuilder();
  if (adConfig.successRateEjection != null) {
   algorithms.add(new EjectionAlgorithm(adConfig, logger, 1));
  }
  if (adConfig.failurePercentageEjection != null) {
   algorithms.add(new EjectionAlgorithm(adConfig, logger, 0));
  }
  algorithms.built = true;
  ListCursor it = ImmutableList.asList(algorithms.size, algorithms.elements).listIterator(0);
  while (it.hasNext()) {
   OutlierAlgorithm outlierAlgorithm = (OutlierAlgorithm) it.next();
   WriteItemClickListener currentBalancer = (WriteItemClickListener) this.target;
   TrackerMap trackers = currentBalancer.trackerMap;
   long longValue = currentBalancer.timestampNanos;
   EjectionAlgorithm algorithm = (EjectionAlgorithm) outlierAlgorithm;
   int kind = algorithm.kind;
   AdConfig algorithmConfig = algorithm.config;
   ChannelLogger algorithmLogger = algorithm.logger;
   LogLevel level = LogLevel.DEBUG;
   switch (kind) {
    case 0: {
     // Only trackers with at least the configured request volume are candidates, and there must be
     // at least minimumHosts of them.
     ArrayList candidates = WriteItemClickListener.trackersWithVolume(trackers, algorithmConfig.failurePercentageEjection.requestVolume);
     int size = candidates.size();
     FailurePercentageEjection failureConfig = algorithmConfig.failurePercentageEjection;
     if (size >= failureConfig.minimumHosts.intValue() && candidates.size() != 0) {
      for (EndpointTracker tracker : (ArrayList<EndpointTracker>) candidates) {
       if (trackers.ejectionPercent() >= algorithmConfig.maxEjectionPercent.intValue()) {
        break;
       }
       if (tracker.requestVolume() >= failureConfig.requestVolume.intValue()) {
        // The threshold is a whole percentage. For example, 85 becomes 0.85, and a tracker with 90
        // failures in 100 requests (0.9) is an outlier.
        double threshold = failureConfig.threshold.intValue() / 100.0;
        if ((double) tracker.inactiveCounter.failures.get() / tracker.requestVolume() > threshold) {
         algorithmLogger.log(level, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}",
           tracker, (double) tracker.inactiveCounter.failures.get() / tracker.requestVolume());
         // Ejects with probability enforcementPercentage/100. nextInt(100) gives 0 to 99, so 100
         // always ejects and 0 never does.
         if (new Random().nextInt(100) < failureConfig.enforcementPercentage.intValue()) {
          tracker.eject(longValue);
         }
        }
       }
      }
     }
     break;
    }
    default: {
     ArrayList candidates = WriteItemClickListener.trackersWithVolume(trackers, algorithmConfig.successRateEjection.requestVolume);
     int size = candidates.size();
     SuccessRateEjection successConfig = algorithmConfig.successRateEjection;
     if (size >= successConfig.minimumHosts.intValue() && candidates.size() != 0) {
      // Computes the mean and the population standard deviation (dividing by n) of the candidates'
      // success rates. For example, rates 1.0, 1.0 and 0.4 give mean 0.8, variance 0.24/3 = 0.08
      // and stdev about 0.283.
      ArrayList<Double> successRates = new ArrayList<>();
      for (EndpointTracker tracker : (ArrayList<EndpointTracker>) candidates) {
       successRates.add(Double.valueOf(tracker.successRate()));
      }
      double squaredDeviations = 0.0;
      double total = 0.0;
      for (Double rate : successRates) {
       total = rate + total;
      }
      double mean = total / successRates.size();
      for (Double rate : successRates) {
       double deviation = rate - mean;
       squaredDeviations = deviation * deviation + squaredDeviations;
      }
      double stdev = Math.sqrt(squaredDeviations / successRates.size());
      // stdevFactor is in thousandths. Continuing the example, a factor of 1900 gives 0.8 -
      // 1.9*0.283, about 0.263, so the 0.4 tracker is not ejected.
      double requiredSuccessRate = mean - successConfig.stdevFactor.intValue() / 1000.0F * stdev;
      for (EndpointTracker tracker : (ArrayList<EndpointTracker>) candidates) {
       if (trackers.ejectionPercent() >= algorithmConfig.maxEjectionPercent.intValue()) {
        break;
       }
       if (tracker.successRate() < requiredSuccessRate) {
        algorithmLogger.log(level, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}",
          tracker, tracker.successRate(), mean, stdev, requiredSuccessRate);
        if (new Random().nextInt(100) < successConfig.enforcementPercentage.intValue()) {
         tracker.eject(longValue);
        }
       }
      }
     }
     break;
    }
   }
  }

  WriteItemClickListener finalBalancer = (WriteItemClickListener) this.target;
  TrackerMap trackerMap = finalBalancer.trackerMap;
  Long now = finalBalancer.timestampNanos;
  // Trackers that are not ejected have their multiplier lowered by one, never below 0. An ejected
  // tracker is restored once now passes ejectedAt plus min(base*multiplier, max(base,
  // maxEjection)). For example, with base 30 s, multiplier 2 and max 300 s, that is 60 s after
  // ejection.
  for (EndpointTracker tracker : (Collection<EndpointTracker>) trackerMap.trackers.values()) {
   if (!tracker.isEjected()) {
    int multiplier = tracker.ejectionMultiplier;
    tracker.ejectionMultiplier = multiplier == 0 ? 0 : multiplier - 1;
   }
   if (tracker.isEjected()) {
    long nowNanos = now;
    long maxEjection = Math.max(tracker.config.baseEjectionTimeNanos.longValue(), tracker.config.maxEjectionTimeNanos.longValue());
    long ejectedAt = tracker.ejectionTimeNanos;
    if (nowNanos > Math.min(tracker.config.baseEjectionTimeNanos.longValue() * tracker.ejectionMultiplier, maxEjection) + ejectedAt) {
     tracker.uneject();
    }
   }
  }
 }

 /**
  * Dispatches on taskType. The slot types listed at each case must match what the creator passed.
  */
 @Override
 public final void run() {
  switch (taskType) {
   case 0:
    ((ResourcesCompat.FontCallback) this.payload).onFontRetrieved((Typeface) extra);
    return;
   case 1:
    ((androidx.core.util.Consumer) payload).accept(extra);
    return;
   // Runs the callable on the current thread. If it throws, the result stays null and is still
   // delivered. The consumer is called through a new type 1 task posted to the Handler in target,
   // so it runs on that handler's thread.
   case 2: {
    Object result = null;
    try {
     result = ((Callable) payload).call();
    } catch (Exception e) {
    }
    androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) extra;
    ((Handler) this.target).post(new BackgroundTask(this, consumer, result, 1));
    return;
   }
   case 3: {
    // If the future fails or the wait is interrupted, the default true is reported as
    // needsReschedule.
    boolean needsReschedule = true;
    try {
     needsReschedule = (Boolean) ((ListenableFuture) this.target).get();
    } catch (InterruptedException | ExecutionException e) {
    }
    ((ExecutionListener) this.payload).onExecuted((String) this.extra, needsReschedule);
    return;
   }
   case 4: {
    // payload must complete first, and work starts only after it. Any throwable, whether from that
    // wait or from startWork, fails settableFuture. On success the worker's own future is chained
    // into it.
    SettableFuture settableFuture = (SettableFuture) extra;
    WorkerWrapper wrapper = (WorkerWrapper) target;
    try {
     ((ListenableFuture) payload).get();
     Logger.get().debug(WorkerWrapper.TAG, String.format("Starting work for %s", wrapper.workSpec.workerClassName));
     wrapper.innerFuture = wrapper.worker.startWork();
     settableFuture.setFuture(wrapper.innerFuture);
    } catch (Throwable throwable) {
     settableFuture.setException(throwable);
    }
    return;
   }
   // Reads the worker's result from the future in payload. A null result is logged and left out of
   // wrapper.result. Cancellation is logged at info, and interruption or an execution failure at
   // error. finally calls onWorkFinished on every path.
   case 5: {
    String workDescription = (String) extra;
    WorkerWrapper wrapper = (WorkerWrapper) this.target;
    try {
     Exception failure;
     try {
      ListenableWorker.Result result = (ListenableWorker.Result) ((SettableFuture) this.payload).get();
      if (result == null) {
       Logger.get().error(WorkerWrapper.TAG, String.format("%s returned a null result. Treating it as a failure.", wrapper.workSpec.workerClassName));
       return;
      }
      Logger.get().debug(WorkerWrapper.TAG, String.format("%s returned a %s result.", wrapper.workSpec.workerClassName, result));
      wrapper.result = result;
      return;
     } catch (CancellationException e) {
      Logger.get().info(WorkerWrapper.TAG, String.format("%s was cancelled", workDescription), e);
      return;
     } catch (InterruptedException e) {
      failure = e;
     } catch (ExecutionException e) {
      failure = e;
     }
     Logger.get().error(WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", workDescription), failure);
    } finally {
     wrapper.onWorkFinished();
    }
    return;
   }
   case 6: {
    // Only specs that exist and have constraints are tracked. Under the scheduler lock the spec is
    // keyed by its id in extra, and the full constrained list is handed back to the constraints
    // tracker.
    WorkSpec workSpec = ((WorkDatabase) this.payload).workSpecDao().getWorkSpec((String) this.extra);
    if (workSpec != null && workSpec.hasConstraints()) {
     Object lock = ((GreedyScheduler) this.target).lock;
     synchronized (lock) {
      ((GreedyScheduler) this.target).trackedSpecs.put((String) this.extra, workSpec);
      ((GreedyScheduler) this.target).constrainedSpecs.add(workSpec);
      GreedyScheduler scheduler = (GreedyScheduler) this.target;
      scheduler.constraintsTracker.replace(scheduler.constrainedSpecs);
     }
    }
    return;
   }
   case 7:
    // Launches the purchase flow.
    launchPurchaseFlow();
    return;
   case 8: {
    // payload is the purchase list, which may be null, and its size becomes the logged count.
    // extra is the product type, logged as the event's first argument.
    long l = 0;
    if ((List) payload != null) {
     l = ((List) payload).size();
    }

    Analytics.logEvent((String) this.extra, "", l, "event_app_sub_sync_buy_result");
    // Loads the user from the stored JSON only if none is loaded yet and the stored JSON is
    // non-empty.
    if (((OneTimePurchaseActivity) this.target).userDetail == null &&
      ((OneTimePurchaseActivity) this.target).preferenceStore.getUserJson().length() > 0) {

     ((OneTimePurchaseActivity) this.target).userDetail =
       (UserDetail) AppUtils.fromJson(
         UserDetail.class,
         ((OneTimePurchaseActivity) this.target).preferenceStore.getUserJson()
       );
    }
    return;
   }
   // Same logging and lazy user load as case 8, but then syncs the plan. The user must be loaded
   // by this point, since its id is read below.
   case 9: {
    long l = 0;
    if ((List) payload != null) {
     l = ((List) payload).size();
    }
    Analytics.logEvent((String) this.extra, "", l, "event_app_sub_sync_buy_result");
    if (((PaywallActivity) this.target).user == null &&
      ((PaywallActivity) this.target).prefsManager.getUserJson().length() > 0) {

     ((PaywallActivity) this.target).user =
       (UserDetail) AppUtils.fromJson(
         UserDetail.class,
         ((PaywallActivity) this.target).prefsManager.getUserJson()
       );
    }

    // No purchases marks the plan as expired for this product type. An empty "inapp" result then
    // starts a "subs" purchase query, with this activity receiving the result.
    if (payload == null || ((List) payload).size() == 0) {
     ((PaywallActivity) this.target).planTask.new UpdatePlanExpiresInDB(true,
       0,
       ((PaywallActivity) this.target).user.id,
       (String) this.extra).execute(new Void[0]);

     if (((String) extra).equals("inapp")) {
      Analytics.logEvent("subs", "", 0L, "event_app_sub_sync_buy_start");
      BillingManager.getInstance().queryPurchases(((PaywallActivity) target).activity,
        "subs",
        null,
        (PaywallActivity) this.target);
     }
    } else {
     // Sorts the purchases with ProductComparator(1) before they are stored.
     Collections.sort((List) payload, new ProductComparator(1));
     ((PaywallActivity) this.target).planTask.new InsertOrUpdatePlanInDB((List) payload,
       (String) this.extra,
       ((PaywallActivity) this.target).user.id,
       false).execute(new Void[0]);
    }
    return;
   }
   // Replays the callbacks the fragment has already passed, in order. For example, state 3 gives
   // onCreate with the saved bundle stored under the key in extra, then onStart and onResume.
   // States 4 and 5 add onStop and onDestroy.
   case 10:
    if (((LifecycleFragmentImpl) this.target).state > 0) {
     ((LifecycleCallback) this.payload).onCreate(((LifecycleFragmentImpl) this.target).savedState != null ? ((LifecycleFragmentImpl) this.target).savedState.getBundle((String) this.extra) : null);
    }
    if (((LifecycleFragmentImpl) this.target).state >= 2) {
     ((LifecycleCallback) this.payload).onStart();
    }
    if (((LifecycleFragmentImpl) this.target).state >= 3) {
     ((LifecycleCallback) this.payload).onResume();
    }
    if (((LifecycleFragmentImpl) this.target).state >= 4) {
     ((LifecycleCallback) this.payload).onStop();
    }
    if (((LifecycleFragmentImpl) this.target).state >= 5) {
     ((LifecycleCallback) this.payload).onDestroy();
    }
    return;
   case 11:
    // Same replay as case 10, for the support-library fragment.
    if (((SupportLifecycleFragmentImpl) this.target).state > 0) {
     ((LifecycleCallback) this.payload).onCreate(((SupportLifecycleFragmentImpl) this.target).savedState != null ? ((SupportLifecycleFragmentImpl) this.target).savedState.getBundle((String) this.extra) : null);
    }
    if (((SupportLifecycleFragmentImpl) this.target).state >= 2) {
     ((LifecycleCallback) this.payload).onStart();
    }
    if (((SupportLifecycleFragmentImpl) this.target).state >= 3) {
     ((LifecycleCallback) this.payload).onResume();
    }
    if (((SupportLifecycleFragmentImpl) this.target).state >= 4) {
     ((LifecycleCallback) this.payload).onStop();
    }
    if (((SupportLifecycleFragmentImpl) this.target).state >= 5) {
     ((LifecycleCallback) this.payload).onDestroy();
    }
    return;
   case 12: {
    ReferrerRequest request = (ReferrerRequest) this.target;
    ReferrerReporter reporter = request.reporter;
    String packageName = request.packageName;
    zzbz referrerService = (zzbz) this.payload;
    MeasurementRuntime runtime = reporter.runtime;
    AnalyticsService scheduler = runtime.scheduler;
    // Must run on the measurement worker thread, which checkOnWorkerThread verifies.
    MeasurementRuntime.checkInitialized(scheduler);
    scheduler.checkOnWorkerThread();
    AnalyticsLogger log = runtime.logger;
    if (referrerService != null) {
     // Sends the app's package name to the referrer service. A null response or a thrown exception
     // is only logged.
     Bundle requestBundle = new Bundle();
     requestBundle.putString("package_name", packageName);
     try {
      if (referrerService.zza(requestBundle) == null) {
       MeasurementRuntime.checkInitialized(log);
       log.error.log("Install Referrer Service returned a null response");
      }
     } catch (Exception e) {
      MeasurementRuntime.checkInitialized(log);
      String message = e.getMessage();
      log.error.logValue("Exception occurred while retrieving the Install Referrer", message);
     }
    } else {
     MeasurementRuntime.checkInitialized(log);
     log.warn.log("Attempting to use Install Referrer Service while it is not initialized");
    }
    AnalyticsService workerScheduler = reporter.runtime.scheduler;
    MeasurementRuntime.checkInitialized(workerScheduler);
    workerScheduler.checkOnWorkerThread();
    throw new IllegalStateException("Unexpected call on client side");
   }
   case 13: {
    // A conditional property with a null value is deleted. Any other value is stored. Both need
    // the processor initialized first.
    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
    service.processor.ensureInitialized();
    ConditionalProperty property = (ConditionalProperty) this.payload;
    if (property.userProperty.getValue() == null) {
     service.processor.deleteConditionalProperty(property, (AppMetadata) this.extra);
     return;
    }
    service.processor.storeConditionalProperty(property, (AppMetadata) this.extra);
    return;
   }
   case 14: {
    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
    EventParcel event = (EventParcel) this.payload;
    // A "_cmp" event is renamed "_cmpx" only when its "_cis" parameter is "referrer broadcast" or
    // "referrer API". Parameters, origin and timestamp are kept, and an event with no parameters
    // is left as is.
    boolean filtered = true;
    boolean applied = false;
    if (!"_cmp".equals(event.name)) {
     filtered = false;
    } else if (event.params == null || event.params.bundle.size() == 0) {
     filtered = false;
    } else {
     String campaignSource = event.params.bundle.getString("_cis");
     if (!"referrer broadcast".equals(campaignSource)) {
      filtered = "referrer API".equals(campaignSource);
     }
    }
    if (filtered) {
     service.processor.zzj().verbose.logValue("Event has been filtered ", event.toString());
     event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
    }
    String eventName = event.name;
    AppMetadata metadata = (AppMetadata) this.extra;
    EventProcessor processor = service.processor;
    ConfigStore configStore = processor.configStore;
    EventConverter converter = processor.converter;
    EventProcessor.checkRegistered(configStore);
    // Events are routed through the EES interpreter only when a config exists for the app's
    // package and an interpreter is loaded for it. Otherwise they go straight to normal
    // processing.
    if (configStore.hasEesConfig(metadata.packageName)) {
     AnalyticsLogger.Level debugLog = processor.zzj().debug;
     String packageName = metadata.packageName;
     debugLog.logValue("EES config found for", packageName);
     ConfigStore interpreterStore = processor.configStore;
     EventProcessor.checkRegistered(interpreterStore);
     com.google.android.gms.internal.measurement.zzb interpreter = TextUtils.isEmpty(packageName) ? null
       : (com.google.android.gms.internal.measurement.zzb) interpreterStore.interpreters.get(packageName);
     if (interpreter == null) {
      processor.zzj().debug.logValue("EES not loaded for", packageName);
     } else {
      try {
       EventProcessor.checkRegistered(converter);
       HashMap parameters = EventConverter.toParameterMap(event.params.copyBundle(), true);
       // The interpreter sees the public event name. Names with no mapping keep their internal
       // name.
       String publicName = NameMapper.mapName(eventName, EventNames.INTERNAL_NAMES, EventNames.PUBLIC_NAMES);
       if (publicName == null) {
        publicName = eventName;
       }
       if (interpreter.zza(new zzad(publicName, event.timestamp, parameters))) {
        applied = true;
       }
      } catch (zzc e) {
       processor.zzj().error.logValues(metadata.appId, "EES error. appId, eventName", eventName);
      }
      // When applied, the event that may have been replaced by the interpreter is processed. Any
      // events the interpreter created are converted and processed too, and the method returns
      // without the normal processing below.
      if (applied) {
       if (interpreter.zzd()) {
        processor.zzj().debug.logValue("EES edited event", eventName);
        EventProcessor.checkRegistered(converter);
        event = EventConverter.fromEvent(interpreter.zza().zzb());
       }
       service.processor.ensureInitialized();
       service.processor.processEvent(event, metadata);
       if (interpreter.zzc()) {
        for (zzad createdEvent : interpreter.zza().zzc()) {
         AnalyticsLogger log = processor.zzj();
         String createdName = createdEvent.zzb();
         log.debug.logValue("EES logging created event", createdName);
         EventProcessor.checkRegistered(converter);
         EventParcel converted = EventConverter.fromEvent(createdEvent);
         service.processor.ensureInitialized();
         service.processor.processEvent(converted, metadata);
        }
       }
       return;
      }
      processor.zzj().debug.logValue("EES was not applied to event", eventName);
     }
    }
    service.processor.ensureInitialized();
    service.processor.processEvent(event, metadata);
    return;
   }
   case 15: {
    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
    service.processor.ensureInitialized();
    // Processes the event in payload under the name string in extra.
    service.processor.processAppEvent((EventParcel) this.payload, (String) this.extra);
    return;
   }
   case 16: {
    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
    service.processor.ensureInitialized();
    UserProperty userProperty = (UserProperty) this.payload;
    // A null value deletes the user property by name. Otherwise the property is stored.
    if (userProperty.getValue() == null) {
     service.processor.deleteUserProperty(userProperty.name, (AppMetadata) this.extra);
     return;
    }
    service.processor.storeUserProperty(userProperty, (AppMetadata) this.extra);
    return;
   }
   case 17:
    // Fetches the app instance id and wakes the thread waiting on the reference.
    fetchAppInstanceId();
    return;
   case 18: {
    // Like case 17, but the metadata is in payload and the result goes to the receiver in extra.
    // finally sends appInstanceId on every path, so denied consent, a missing service or
    // RemoteException all deliver null.
    zzdo resultReceiver = (zzdo) this.extra;
    String appInstanceId = null;
    try {
     if (!((ServiceClient) this.target).preferences().consentSettings().analyticsStorageGranted()) {
      ((ServiceClient) this.target).zzj().info.log("Analytics storage consent denied; will not get app instance id");
      ((ServiceClient) this.target).identity().setAppInstanceId(null);
      ((ServiceClient) this.target).preferences().appInstanceId.set(null);
      return;
     }
     MeasurementService service = ((ServiceClient) this.target).service;
     if (service == null) {
      ((ServiceClient) this.target).zzj().error.log("Failed to get app instance id");
      return;
     }
     Intrinsics.checkNotNull(this.payload);
     appInstanceId = service.getAppInstanceId((AppMetadata) this.payload);
     if (appInstanceId != null) {
      ((ServiceClient) this.target).identity().setAppInstanceId(appInstanceId);
      ((ServiceClient) this.target).preferences().appInstanceId.set(appInstanceId);
     }
     ((ServiceClient) this.target).onServiceCall();
     return;
    } catch (RemoteException e) {
     ((ServiceClient) this.target).zzj().error.logValue("Failed to get app instance id", e);
     return;
    } finally {
     ((ServiceClient) this.target).utils().returnString(appInstanceId, resultReceiver);
    }
   }
   case 19: {
    // Sends the default event parameters in extra to the service along with the metadata in
    // payload. A missing service or RemoteException is only logged.
    ServiceClient connector = (ServiceClient) this.target;
    MeasurementService service = connector.service;
    if (service == null) {
     connector.zzj().error.log("Failed to send default event parameters to service");
     return;
    }
    try {
     Intrinsics.checkNotNull(this.payload);
     service.setDefaultEventParameters((Bundle) this.extra, (AppMetadata) this.payload);
    } catch (RemoteException e) {
     connector.zzj().error.logValue("Failed to send default event parameters to service", e);
    }
    return;
   }
   case 20: {
    // Sends the report, resets the queued counter, then sleeps to pace reports. The delay is min(1
    // hour, base^fullness * 60000/ratePerMinute). For example, 10 reports per minute with base 2
    // at fullness 0.5 gives about 1.414*6000, about 8485 ms.
    ReportQueue MetricAnalyzer = (ReportQueue) this.target;
    CrashReport reportToWrite = (CrashReport) this.payload;
    MetricAnalyzer.sendReport(reportToWrite, (TaskCompletionSource) this.extra);
    MetricAnalyzer.counters.queued.set(0);
    double millisPerLog = 60000.0 / MetricAnalyzer.ratePerMinute;
    double currentQueueFullness = MetricAnalyzer.queueFullness();
    double delay = Math.min(3.6E06, Math.pow(MetricAnalyzer.base, currentQueueFullness) * millisPerLog);
    logs.CrashLog.DEFAULT.verbose("Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0))
      + " s for report: " + reportToWrite.getSessionId(), null);
    try {
     // The sleep holds this thread for the whole delay. An interrupt ends it early.
     Thread.sleep((long) delay);
    } catch (InterruptedException ex) {
    }
    return;
   }
   case 21:
    ((SerializingContext) target).execute((ManagedRunnable) payload);
    return;
   case 22:
    ((CallCloser) target).listener.onClose((Status) payload, (Metadata) extra);
    return;
   case 23:
    ((StreamCloser) target).listener.closed((Status) payload, (Metadata) extra);
    return;
   case 24: {
    // If the state has already moved away from source, the callback runs at once on the channel
    // executor. Otherwise a listener is queued for the next state change. All three arguments must
    // be non-null.
    ManagedChannel channel = (ManagedChannel) target;
    StateManager stateManager = channel.stateManager;
    Runnable callback = (Runnable) payload;
    Executor executor = channel.executor;
    ConnectivityState source = (ConnectivityState) extra;
    Intrinsics.checkNotNull(callback, "callback");
    Intrinsics.checkNotNull(executor, "executor");
    Intrinsics.checkNotNull(source, "source");
    StateListener listener = new StateListener(callback, executor);
    if ((ConnectivityState) stateManager.state != source) {
     executor.execute(callback);
    } else {
     ((ArrayList) stateManager.listeners).add(listener);
    }
    return;
   }
   case 25: {
    LoadBalancerHelper helper = (LoadBalancerHelper) target;
    ManagedChannel channel = helper.channel;
    // Updates from a helper that is no longer the channel's current one are ignored. Otherwise the
    // new picker is installed, pending streams in the delayed transport are reprocessed with it,
    // and the state moves on unless it is SHUTDOWN.
    if (helper == channel.lbHelper) {
     SubchannelPicker picker = (SubchannelPicker) payload;
     channel.picker = picker;
     channel.delayedTransport.reprocess(picker);
     ConnectivityState state = (ConnectivityState) extra;
     if (state != ConnectivityState.SHUTDOWN) {
      helper.channel.channelLogger.log(LogLevel.INFO, "Entering {0} state with picker: {1}", state, picker);
      helper.channel.stateManager.gotoState(state);
     }
    }
    return;
   }
   case 26:
    // Opens the transport connection.
    openConnection();
    return;
   default:
    // Runs outlier ejection, for task type 27 and any other value not matched above.
    ejectOutliers();
    return;
  }
 }

 /**
  * Type 21 tasks describe themselves by the runnable in extra. Every other type uses the default
  * Object text.
  */
 @Override
 public final String toString() {
  switch (taskType) {
   case 21:
    return ((Runnable) extra).toString() + "(scheduled in SynchronizationContext)";
   default:
    return super.toString();
  }
 }

 /**
  * General constructor. Callers must put in target, payload and extra the types that run() casts
  * to for the chosen taskType.
  */
 public BackgroundTask(Object target, Object payload, Object extra, int taskType) {
  this.taskType = taskType;
  this.target = target;
  this.payload = payload;
  this.extra = extra;
 }

 /**
  * Builds a type 3 task. The future goes into target rather than payload, matching what case 3
  * reads.
  */
 public BackgroundTask(ExecutionListener listener, String workSpecId, SettableFuture future) {
  this.taskType = 3;
  this.payload = listener;
  this.extra = workSpecId;
  this.target = future;
 }
}
