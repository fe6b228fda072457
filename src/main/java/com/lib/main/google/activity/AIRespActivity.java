/*
 * Shows an AI text answer, either a ready result passed in the intent or a reply fetched from a
 * backend for a prompt, and lets the user mail, copy or share it. onCreate reads the extras and
 * wires the views; onResume loads the user and then the plan through async tasks whose callbacks
 * chain, and onPlanTaskCallback loads the message count and sends any pending prompt. The reply
 * comes back through onResponse into initPendingResponse, which spends one credit, persists the
 * new count, types the text out and stores it in the history once per session. The inherited
 * lastRequestCode holds the credit count across these steps.
 */
package com.lib.main.google.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.book.summary.R;
import com.billing.activity.PaywallActivity;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.lib.main.google.custom.CustomTypeWriter;
import com.lib.main.google.model.request.FirebaseAPIRequest;
import com.lib.main.google.model.response.ChatResp;

import api.ApiClient;
import app.runner.DelayedRunnable;
import appsupport.Analytics;
import dialog.LoadingDialog;
import app.ui.BookSummaryActivity;
import app.ui.DbResultCallbackAdapter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.NetworkUtils;

/**
 * Serves as its own Retrofit callback, so fetchResult enqueues with this and the reply lands in
 * onResponse or onFailure.
 */
public class AIRespActivity extends BookSummaryActivity implements View.OnClickListener, Callback<ChatResp> {
    public Toolbar toolbar;
    public ImageView imvCrown;
    public AppCompatTextView txtHeading;
    public AppCompatImageView imvMail, imvBottomCrown, imvCopyMsg, imvShareMsg;
    public ScrollView svMain;
    public RelativeLayout rlRetry;
    /**
     * msg is the prompt to send and result is ready text; the share actions prefer result when it
     * is non-empty and otherwise read the reply.
     */
    public String msg = "", result = "", subject = "";
    public AIRespActivity activity;
    public ChatResp chatResp;
    public CustomTypeWriter txtResult;
    /**
     * Set once in onCreate and used as the history session id, so every reply fetched on one
     * screen shares one session.
     */
    public long currentTimeStamp;
    /**
     * True while a prompt waits for the plan lookup; cleared before the first fetch so that it
     * fires once.
     */
    public boolean fetchPending;
    public UserDetail userDetail;
    public PlanDetail planDetail;
    public final DbResultCallbackAdapter mDbResultCallbackAdapter = new DbResultCallbackAdapter();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imvCrown) {
            initMiniPaywall("event_app_ai_result_header_crown_pressed");
        } else if (v.getId() == R.id.rlRetry) {
            Analytics.logEvent("", "", 0L, "event_app_ai_result_retry_pressed");
            fetchResult();
        } else if (v.getId() == R.id.imvMail) {
            // With no ready text, the first choice of chatResp is used, so these actions rely on a
            // reply having arrived.
            if (this.result.length() == 0) {
                shareViaGmail(chatResp.choices.get(0).message.content);
            } else {
                shareViaGmail(result);
            }
        } else if (v.getId() == R.id.imvBottomCrown) {
            initMiniPaywall("event_app_ai_result_bottom_crown_pressed");
        } else if (v.getId() == R.id.imvCopyMsg) {
            if (this.result.length() == 0) {
                copyText(chatResp.choices.get(0).message.content);
            } else {
                copyText(result);
            }
        } else if (v.getId() == R.id.imvShareMsg) {
            if (this.result.length() == 0) {
                shareText(chatResp.choices.get(0).message.content);
            } else {
                shareText(result);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back goes through initAds rather than the default handling, so whether the screen closes
        // depends on that method.
        initAds(activity);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_feedbacks) {
            AppUtils.sendFeedback(activity);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_result);
        activity = this;
        // A msg extra takes precedence, and result is read only when msg is absent, so an intent
        // never fills both.
        if (getIntent().getExtras().containsKey("msg")) {
            msg = getIntent().getExtras().getString("msg");
        } else {
            result = getIntent().getExtras().getString("result");
        }
        if (getIntent().getExtras().containsKey("subject")) {
            subject = getIntent().getExtras().getString("subject");
        }
        Analytics.logEvent("", "", 0L, "event_app_ai_result_shown");
        // The user is parsed from the JSON in the prefs; if that yields null, onResume loads the
        // user from the database instead.
        String userData = prefs.getUserData();
        userDetail = AppUtils.fromJson(UserDetail.class, userData);
        userTask = new UserAsyncTask(activity, this);
        planTask = new PlanAsyncTask(activity, this);
        firebaseHelper.initialize(activity, mDbResultCallbackAdapter);
        toolbar = findViewById(R.id.toolbar);
        imvCrown = findViewById(R.id.imvCrown);
        txtHeading = findViewById(R.id.txtHeading);
        svMain = findViewById(R.id.svMain);
        rlRetry = findViewById(R.id.rlRetry);
        txtResult = findViewById(R.id.txtResult);
        imvMail = findViewById(R.id.imvMail);
        imvBottomCrown = findViewById(R.id.imvBottomCrown);
        imvCopyMsg = findViewById(R.id.imvCopyMsg);
        imvShareMsg = findViewById(R.id.imvShareMsg);
        imvCrown.setOnClickListener(this);
        rlRetry.setOnClickListener(this);
        imvMail.setOnClickListener(this);
        imvBottomCrown.setOnClickListener(this);
        imvCopyMsg.setOnClickListener(this);
        imvShareMsg.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        imvCrown.setColorFilter(getResources().getColor(R.color.golden), android.graphics.PorterDuff.Mode.SRC_IN);
        imvBottomCrown.setColorFilter(getResources().getColor(R.color.golden), android.graphics.PorterDuff.Mode.SRC_IN);
        // Reused by each retry on this screen, so the history check below stores at most one entry
        // per opening.
        currentTimeStamp = System.currentTimeMillis();
        txtHeading.setText("" + getResources().getString(R.string.label_result_page_heading));
        txtResult.setMovementMethod(new ScrollingMovementMethod());
        // Ready text is shown at once without the typing effect, and no request is made.
        if (result.length() > 0) {
            svMain.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);
            txtResult.setText("" + result);
        }
        // A prompt starts a request once the plan lookup (onResume) has loaded the count that its
        // reply spends, and the crowns are refreshed once the reply arrives. Ready text refreshes
        // them now.
        if (msg.length() > 0) {
            fetchPending = true;
        } else {
            setCredit();
        }
    }

    @Override
    public final void onResponse(Call<ChatResp> call, Response<ChatResp> response) {
        try {
            initPendingResponse(response);
        } catch (Exception e) {
            // Any exception while handling the reply is only logged, with its message appended to
            // the event name.
            Analytics.logEvent("", "", 0L, "TryCatchResult" + e.getMessage().trim().toString());
        }
    }

    @Override
    public final void onFailure(Call<ChatResp> call, Throwable t) {
        // The shared dialog is dismissed first, so the error toast and the retry layout are not
        // hidden behind it.
        if (AppUtils.progressDialog != null)
            AppUtils.progressDialog.dismiss();
        try {
            Analytics.logEvent("", t.getMessage(), 0L, "event_app_ai_result_error_occurred");
            Toast.makeText(activity, "Error :- " + t.getMessage() + "\nPlease retry", Toast.LENGTH_SHORT).show();
            rlRetry.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (userDetail == null) {
            userTask.new FetchUserFromDB().execute();
        } else if (planDetail == null) {
            // The plan lookup reads userDetail.id, so without a user parsed from the prefs it
            // waits for the user fetch (onUserTaskCallback).
            planTask.new FetchLatestPlanFromDB(userDetail.id).execute();
        }
    }

    public final void fetchResult() {
        // Without a connection only a toast appears; fetchPending has already been cleared, so
        // only the retry button can send the prompt again.
        if (NetworkUtils.isConnected(activity)) {
            // Stored in a static field so that either callback can dismiss it later.
            AppUtils.progressDialog = new LoadingDialog(activity, "fetching");
            AppUtils.progressDialog.show();
            FirebaseAPIRequest request = new FirebaseAPIRequest();
            // Low temperature and top_p keep the reply focused, and n = 1 asks for a single
            // choice, which matches the get(0) reads below.
            request.temperature = 0.2;
            request.top_p = 0.2;
            request.n = 1;
            request.prompt = msg;
            request.appName = getResources().getString(R.string.app_name_firebase);
            request.version = AppUtils.getVersionName(activity);
            request.packageName = getPackageName();
            String BASE_URL;
            // The backend endpoint depends on the account the app is built for
            if (getResources().getString(R.string.account_name).equals("conquer-apps")) {
                BASE_URL = "https://functions-one.example/prod/";
            } else if (getResources().getString(R.string.account_name).equals("conquer-apps-v1")) {
                BASE_URL = "https://functions-two.example/prod/";
            } else if (getResources().getString(R.string.account_name).equals("speed-apps")) {
                BASE_URL = "https://functions-three.example/prod/";
            } else {
                BASE_URL = "";
            }
            // Asynchronous: the call returns at once, and the outcome arrives later on this
            // activity's callbacks.
            Call<ChatResp> call = ApiClient.getService(BASE_URL).getChatResponse(request);
            call.enqueue(this);
        } else {
            Toast.makeText(activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void initPendingResponse(Response<ChatResp> response) {
        if (AppUtils.progressDialog != null)
            AppUtils.progressDialog.dismiss();
        ChatResp temp = response.body();
        // Needs both HTTP 200 and a parsed body; anything else shows the error and the retry
        // layout.
        if (temp != null && response.code() == 200) {
            if (handler != null) {
                // Posts a DelayedRunnable tagged 21 to run 5000 ms later, only when a handler
                // exists.
                handler.postDelayed(new DelayedRunnable(this, 21), 5000L);
            }
            chatResp = temp;
            Analytics.logEvent("Prompt token = " + chatResp.usage.prompt_tokens + "\nCompletion Tokens = " + chatResp.usage.completion_tokens + "\n Total Tokens = " + chatResp.usage.total_tokens, "", 0L, "event_app_ai_result_generated");
            // One message credit used up; persist the new count: the free count in preferences,
            // or the plan row's count when the credits came from a plan (spending its last one
            // expires it and updates the user).
            lastRequestCode--;
            // With 3 credits, the count becomes 2 and goes to the preferences when there is no
            // plan; with a plan, the row gets 2. A count going from 1 to 0 passes true to the plan
            // update and also updates the user.
            if (planDetail == null) {
                SharedPreferences.Editor editor = prefs.editor;
                editor.putInt(prefs.creditKey, lastRequestCode);
                editor.commit();
            } else {
                planDetail.available_credit = lastRequestCode;
                planTask.new UpdatePlanExpiresBasedOnOrderIdInDB(lastRequestCode == 0, lastRequestCode, planDetail.id).execute();
                if (lastRequestCode == 0)
                    userTask.new InsertOrUpdateUserInDB(false, true).execute();
            }
            Analytics.logEvent("" + lastRequestCode, "", 0L, "event_app_chat_message_count_updated");
            // Only the displayed text is trimmed; the history below stores the untrimmed content.
            String message = chatResp.choices.get(0).message.content.trim();
            svMain.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);
            // At 30 ms per character, a 500-character reply takes about 15 seconds to type out.
            txtResult.setCharacterDelay(30L);
            txtResult.startTyping("" + message);
            setCredit();
            // The first request comes from onPlanTaskCallback, which follows a plan lookup that
            // needed a user, so userDetail is normally set by now.
            long userId = userDetail.id;
            long finalSessionId = currentTimeStamp;
            String finalSubjectPrompt = subject;
            String finalResponse = chatResp.choices.get(0).message.content;
            // Store the reply in the history only once per session
            if (lastTimestamp != finalSessionId) {
                lastTimestamp = finalSessionId;
                HistoryDetails historyData = new HistoryDetails();
                historyData.user_id = userId;
                historyData.session_id = finalSessionId;
                historyData.template_id = 0;
                historyData.thread_id = "";
                historyData.msg_id = "";
                historyData.gen_type = "default_text_gen";
                historyData.history_type = "text_to_text_gen";
                historyData.subject = finalSubjectPrompt;
                historyData.message = finalResponse;
                historyData.sender = "assistant";
                historyData.created_date = AppUtils.getCurrentDate();
                historyData.created_time = AppUtils.getCurrentTime();
                historyData.timestamp = System.currentTimeMillis();
                // Signed-in users get the entry synced through firebaseHelper as a one-element
                // list; otherwise it is written only to the local database.
                if (prefs.isSignedIn()) {
                    ArrayList<HistoryDetails> historyDetails = new ArrayList<>();
                    historyDetails.add(historyData);
                    firebaseHelper.syncHistory(2, 0L, historyDetails, null);
                } else {
                    historyTask.new InsertOrUpdateHistoryInDB(historyData).execute();
                }
            }
        } else {
            showErrorResponse(response);
            rlRetry.setVisibility(View.VISIBLE);
        }
    }

    public final void setCredit() {
        // The crowns stay visible only when premium is available and the user is marked premium.
        // Example: premium available but userDetail still null falls through and hides both.
        if (getResources().getBoolean(R.bool.premium_available)) {
            imvCrown.setVisibility(View.VISIBLE);
            imvBottomCrown.setVisibility(View.VISIBLE);
            if (userDetail != null && userDetail.is_premium) {
                return;
            }
        }
        imvCrown.setVisibility(View.GONE);
        imvBottomCrown.setVisibility(View.GONE);
    }

    @Override
    public final void onPlanTaskCallback(long taskCode, PlanDetail planDetail) {
        // The count is loaded only while lastRequestCode is 0, so a later callback does not
        // overwrite a count already held. A count of 0 is re-read from the preferences, or from
        // the plan when there is one.
        this.planDetail = planDetail;
        if (this.planDetail == null) {
            if (lastRequestCode == 0)
                lastRequestCode = prefs.getCredits();
        } else {
            if (lastRequestCode == 0)
                lastRequestCode = this.planDetail.available_credit;
        }
        Analytics.logEvent("" + lastRequestCode, "", 0L, "event_app_chat_message_count_updated");
        // The pending prompt is sent on the first plan callback after onCreate, after the count it
        // will spend has been loaded.
        if (fetchPending) {
            fetchPending = false;
            fetchResult();
        }
    }

    @Override
    public final void onUserTaskCallback(long taskCode, UserDetail userDetail) {
        // A null user leaves the plan unloaded, so a pending prompt is never sent.
        this.userDetail = userDetail;
        if (this.userDetail != null && planDetail == null)
            planTask.new FetchLatestPlanFromDB(this.userDetail.id).execute();
    }

    @Override
    public final void onHistoryTaskCallback(long taskCode, List historyData) {
    }

    public final void initMiniPaywall(String event) {
        Analytics.logEvent("", "", 0L, event);
        // The event is logged either way, but the paywall opens only when premium is available,
        // with openDashboard set to false.
        if (getResources().getBoolean(R.bool.premium_available)) {
            Intent intent = new Intent(activity, PaywallActivity.class);
            intent.putExtra("openDashboard", false);
            startActivity(intent);
        }
    }
}
