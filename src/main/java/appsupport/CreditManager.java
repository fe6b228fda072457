package appsupport;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.ai.book.summary.R;

public final class CreditManager {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final Context context;

    /**
     * These strings are the stored preference names; renaming one leaves existing saved values
     * unreachable.
     */
    public final String defaultMsgCountKey = "default_msg_count";
    public final String onBoardingShownKey = "is_on_boarding_shown";
    public final String freeTrialShownKey = "is_free_trial_shown_at_start_up";
    public final String premiumKey = "is_premium";
    public final String premiumProductIdKey = "premium_product_id";
    public final String premiumCreditCountKey = "premium_credit_count";
    public final String userDetailsKey = "user_details";
    public final String remoteConfigKey = "remote_config_data";
    public final String assistantIdKey = "assistant_id";
    public final String assistantNameKey = "assistant_name";
    public final String historySyncKey = "is_history_sync_with_firebase";
    public final String firebaseLoginKey = "is_firebase_login";

    public CreditManager(Context context) {
        // All settings share one private preferences file named after the app_name string
        // resource.
        this.prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        // A single shared Editor; its changes persist only after apply or commit.
        this.editor = this.prefs.edit();
        this.context = context;
    }

    public final String getAssistantId() {
        String key = this.assistantIdKey;
        return this.prefs.getString(key, "");
    }

    public final int getDefaultMsgCount() {
        // Uses the default_free_msg_count resource until a count has been stored.
        int defValue = this.context.getResources().getInteger(R.integer.default_free_msg_count);
        String key = this.defaultMsgCountKey;
        return this.prefs.getInt(key, defValue);
    }

    public final String getRemoteConfigData() {
        String key = this.remoteConfigKey;
        return this.prefs.getString(key, "");
    }

    public final String getUserDetails() {
        String key = this.userDetailsKey;
        // Unlike the other string getters, this returns null rather than an empty string when
        // nothing is stored.
        return this.prefs.getString(key, null);
    }

    public final boolean isFirebaseLogin() {
        String key = this.firebaseLoginKey;
        return this.prefs.getBoolean(key, false);
    }
}
