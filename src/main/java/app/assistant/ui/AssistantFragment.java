/*
 * Loads the stored user and plan, keeps a count of remaining credits, saves chat messages with a
 * per-session history row, and sends users of locked features to a plan-sync or paywall screen.
 * onCreate builds the async tasks and the Firebase helper, then starts the user fetch.
 * onUserTaskCallback then fetches the latest plan for that user id, and onPlanTaskCallback sets
 * freeCount. saveChatMessage reads user, and decrementFreeCount reads plan and freeCount, so both
 * depend on that chain having run. Results leave the fragment through other activities, the
 * clipboard or a share chooser.
 */
package app.assistant.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import billing.BillingManager;

import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.assistant.asyncTask.ChatHistoryAsyncTask;
import com.database.assistant.entity.ChatHistory;
import com.database.asyncTask.HistoryAsyncTask;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.facebook.ads.AdError;
import com.firebaseDB.FirebaseDBHelper;
import com.firebaseDB.model.UserData;
import com.lib.main.google.activity.AIRespActivity;

import appsupport.Analytics;
import appsupport.CreditManager;

import ads.AdCallback;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class AssistantFragment extends Fragment implements AdCallback, UserAsyncTask.OnUserAsyncTaskCallback,
        PlanAsyncTask.OnPlanAsyncTaskCallback, HistoryAsyncTask.OnHistoryAsyncTaskCallback,
        ChatHistoryAsyncTask.OnChatHistoryCallback,
        FirebaseDBHelper.FirebaseDBResultCallback {

    /**
     * Credit and subscription preferences; decrementFreeCount writes its editor and creditKey
     * directly.
     */
    public CreditManager preferences;

    public SubDataResp subData;

    public UserAsyncTask userTask;

    /**
     * Null until onUserTaskCallback runs; saveChatMessage reads user.id whenever a new session id
     * arrives, so it needs this set first.
     */
    public UserDetail user;

    public PlanAsyncTask planTask;

    /**
     * May be null; a null plan means credits are stored under the preferences key instead of on
     * the plan record.
     */
    public PlanDetail plan;

    public HistoryAsyncTask historyTask;

    public ChatHistoryAsyncTask chatHistoryTask;

    public FirebaseDBHelper firebaseHelper;

    /**
     * Remaining credits; onPlanTaskCallback treats 0 as not yet loaded and refills it only while
     * it is 0.
     */
    public int freeCount;

    /**
     * Last session id that got a HistoryDetails row; it starts at 0, so a first call with session
     * id 0 writes no history row.
     */
    public long sessionId;

    public AssistantFragment() {
        // Required empty constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from the hosting activity, so onCreate needs the fragment to be attached.
        preferences = new CreditManager(getActivity());

        final String subDataJson = preferences.getSubDataJson();
        subData = AppUtils.fromJson(SubDataResp.class, subDataJson);

        new Handler();

        userTask = new UserAsyncTask(getActivity(), this);
        planTask = new PlanAsyncTask(getActivity(), this);
        historyTask = new HistoryAsyncTask(getActivity(), this);
        chatHistoryTask = new ChatHistoryAsyncTask(getActivity(), this);

        firebaseHelper = FirebaseDBHelper.getInstance();
        firebaseHelper.initialize(getActivity(), this);

        userTask.new FetchUserFromDB().execute();
    }

    /**
     * Records one chat message: the first message of each new session id also creates a
     * HistoryDetails row of type assistant_chat, then every message becomes a ChatHistory entry.
     * Example: calls with session ids 5, 5, 6 produce two history rows and three chat entries.
     */
    public final void saveChatMessage(long sessionId, int templateId, String threadId, String msgId, String genType, String subject, String message, String sender) {
        // Compares only against the last id seen, so ids 5, 6, 5 produce three history rows, not
        // two.
        if (this.sessionId != sessionId) {
            this.sessionId = sessionId;

            final HistoryDetails historyDetails = new HistoryDetails();
            historyDetails.user_id = user.id;
            historyDetails.session_id = sessionId;
            historyDetails.template_id = templateId;
            historyDetails.thread_id = threadId;
            historyDetails.msg_id = msgId;
            historyDetails.gen_type = genType;
            historyDetails.history_type = "assistant_chat";
            historyDetails.subject = subject;
            historyDetails.message = message;
            historyDetails.sender = sender;
            historyDetails.created_date = AppUtils.getCurrentDate();
            historyDetails.created_time = AppUtils.getCurrentTime();
            historyDetails.timestamp = System.currentTimeMillis();

            // In sync mode a one-item list goes to Firebase with 2 as the first argument and the
            // chat list slot null; otherwise the row is inserted into the local database.
            if (preferences.isSyncEnabled()) {
                final ArrayList<HistoryDetails> historyDetailsList = new ArrayList<>();
                historyDetailsList.add(historyDetails);
                firebaseHelper.syncHistory(2, 0L, historyDetailsList, null);
            } else {
                historyTask.new InsertOrUpdateHistoryInDB(historyDetails).execute();
            }
        }

        final ChatHistory chatHistory = new ChatHistory();
        chatHistory.message = message;
        chatHistory.msg_id = msgId;
        chatHistory.sender = sender;
        chatHistory.session_id = sessionId;
        chatHistory.created_date = AppUtils.getCurrentDate();
        chatHistory.created_time = AppUtils.getCurrentTime();
        chatHistory.timestamp = System.currentTimeMillis();

        // The sync flag is read again for the chat entry, which goes in the last slot with 4 as
        // the first argument.
        if (preferences.isSyncEnabled()) {
            final ArrayList<ChatHistory> historyDetailsList = new ArrayList<>();
            historyDetailsList.add(chatHistory);
            firebaseHelper.syncHistory(4, 0L, null, historyDetailsList);
        } else {
            chatHistoryTask.new InsertChatHistoryInDB(chatHistory).execute();
        }
    }

    /**
     * Logs the event, then opens SyncPlansActivity when BillingManager has no plans (null or
     * empty) or PaywallActivity otherwise; if the premium_available resource is false, it only
     * shows a toast.
     */
    public final void handleLockedFeature(String event) {
        Analytics.logEvent("", "", 0L, event);

        if (getResources().getBoolean(R.bool.premium_available)) {
            final Intent intent;
            if ((BillingManager.getInstance().plans == null)
                    || (BillingManager.getInstance().plans.size() <= 0)) {
                intent = new Intent(getActivity(), SyncPlansActivity.class);
            } else {
                intent = new Intent(getActivity(), PaywallActivity.class);
            }

            intent.putExtra("openDashboard", false);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "Your Free Count has Expired, Buy Premium in Next Available Version", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Spends one credit and persists the new count. Without a plan it is committed synchronously
     * to the preferences key. With a plan, the plan record is updated, marked expired when the
     * count reaches 0, and the user is then re-saved. Example: freeCount 1 becomes 0, so the plan
     * is flagged expired and both tasks run.
     */
    public final void decrementFreeCount() {
        freeCount--;
        if (plan == null) {
            final String key = preferences.creditKey;
            final SharedPreferences.Editor editor = preferences.editor;
            editor.putInt(key, freeCount);
            editor.commit();
        } else {
            plan.available_credit = freeCount;
            if (freeCount == 0) {
                plan.is_plan_expired = true;
                planTask.new UpdatePlanExpiresBasedOnOrderIdInDB(true, freeCount, plan.id).execute();
                userTask.new InsertOrUpdateUserInDB(false, true).execute();
            } else {
                plan.is_plan_expired = false;
                planTask.new UpdatePlanExpiresBasedOnOrderIdInDB(false, freeCount, plan.id).execute();
            }
        }
    }

    /**
     * Puts the message on the system clipboard as plain text labelled Copied Text and confirms
     * with a toast.
     */
    public final void copyResultToClipboard(String message) {
        Analytics.logEvent("", "", 0L, "event_app_ai_result_copy_pressed");

        final String sourceString = message;
        final ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText("Copied Text", sourceString);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Copied successfully, paste any where you want.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the message through an ACTION_SEND chooser titled with the app name.
     */
    public final void shareResult(String message) {
        Analytics.logEvent("", "", 0L, "event_app_ai_result_share_pressed");

        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
    }

    /**
     * Second step of the load chain: stores the user and fetches its latest plan by id.
     */
    @Override
    public final void onUserTaskCallback(long status, UserDetail user) {
        this.user = user;
        planTask.new FetchLatestPlanFromDB((this.user.id)).execute();
    }

    @Override
    public final void onUserSuccess(UserData user) {

    }

    @Override
    public final void onUserFailure() {
    }

    /**
     * Fills freeCount only while it is 0, from the plan's available_credit or, with no plan, from
     * preferences; a nonzero count already in memory wins. Example: freeCount 3 stays 3 even if
     * the plan holds 10. The count is logged either way.
     */
    @Override
    public final void onPlanTaskCallback(long status, PlanDetail plan) {
        this.plan = plan;
        if (freeCount == 0) {
            if (this.plan == null) {
                freeCount = preferences.getCredits();
            } else {
                freeCount = this.plan.available_credit;
            }
        }

        Analytics.logEvent(String.valueOf(freeCount), "", 0L, "event_app_chat_message_count_updated");
    }

    /**
     * Same locked-feature path, with its own event name.
     */
    public final void openWriteForMePremiumRedirect() {
        handleLockedFeature("event_app_create_ai_write_for_me_premium_redirection");
    }

    @Override
    public void onHistoryTaskCallback(long status, List historyDetailsList) {
    }

    @Override
    public final void onHistorySuccess(List historyDetailsList) {

    }

    @Override
    public final void onHistoryFailure() {
    }

    @Override
    public void onChatHistoryCallback(long sessionId, List chatHistories) {
    }

    @Override
    public void onChatHistorySuccess(List chatHistorie) {

    }

    /**
     * Logs the message text, opens AIRespActivity with msg, type and subject extras, and finishes
     * the hosting activity.
     */
    public final void openAiResult(int status, String message, String subject) {
        Analytics.logEvent("message :- " + message, "", 0L, "event_app_create_ai_write_for_me_pressed");
        final Intent intent = new Intent(getActivity(), AIRespActivity.class);
        intent.putExtra("msg", message);
        intent.putExtra("type", status);
        intent.putExtra("subject", subject);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public final void onLoadingStarted() {
    }

    @Override
    public final void onLoadingFinished() {
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onRetryRequested() {
    }

    @Override
    public final void onAdFailed(AdError e) {
    }

}
