/*
 * Keeps app state in one private SharedPreferences file: message credits, user details, remote
 * config data, sign-in and sync flags, and assistant settings. Key names are held as instance
 * fields. Getters read through the preferences instance and supply a default when nothing is
 * stored. Setters write through one shared editor. Several accessor methods are aliases that
 * return the same stored value.
 */
package appsupport;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.ai.book.summary.R;

public final class CreditManager {

    /**
     * Both names refer to the same preferences instance, assigned together in the constructor.
     */
    public final SharedPreferences prefs, sharedPreferences;
    /**
     * One editor is created per manager and reused by every setter. Each setter calls commit, so
     * the write is persisted synchronously before the setter returns.
     */
    public final SharedPreferences.Editor editor;
    public final Context context;

    public final String creditKey = "default_msg_count";
    // The onboarding screens set it (when premium is available); the next start then skips them.
    public final String onboardingDoneKey = "is_on_boarding_shown", premiumAvailableKey = onboardingDoneKey;
    public final String paywallShownKey = "is_free_trial_shown_at_start_up";
    public final String keyPlanActive = "is_premium";
    public final String keyPlanToken = "premium_product_id";
    public final String keyCredits = "premium_credit_count";
    public final String userDetailsKey = "user_details";
    public final String commonConfigKey = "remote_config_data";
    public final String assistantIdKey = "assistant_id";
    public final String assistantNameKey = "assistant_name";
    public final String historySyncKey = "is_history_sync_with_firebase";
    public final String firebaseLoginKey = "is_firebase_login";

    public CreditManager(Context context) {
        // The file is named by the app_name string resource, so managers built from contexts that
        // resolve the same name share stored values.
        this.prefs = this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        this.context = context;
    }

    public final String getAssistantId() {
        // Returns an empty string when no assistant id is stored.
        return this.prefs.getString(this.assistantIdKey, "");
    }

    public final int getCredits() {
        // When nothing is stored under creditKey, the default_free_msg_count resource is returned;
        // a resource value of 3 yields 3.
        int defValue = this.context.getResources().getInteger(R.integer.default_free_msg_count);
        String key = this.creditKey;
        return this.prefs.getInt(key, defValue);
    }

    public final String getRemoteConfigData() {
        String key = this.commonConfigKey;
        return this.prefs.getString(key, "");
    }

    public final String getUserDetails() {
        String key = this.userDetailsKey;
        // Returns null rather than an empty string when no user details are saved, so callers must
        // handle null.
        return this.prefs.getString(key, null);
    }

    public final boolean isSignedIn() {
        return this.prefs.getBoolean(this.firebaseLoginKey, false);
    }

    /**
     * getCredit, getAvailableCredits and getAvailableCredit all delegate to getCredits.
     */
    public final int getCredit() { return getCredits(); }

    public final int getAvailableCredits() { return getCredits(); }

    public final int getAvailableCredit() { return getCredits(); }

    /**
     * getUserJson and getUserData both return getUserDetails.
     */
    public final String getUserJson() { return getUserDetails(); }

    public final String getUserData() { return getUserDetails(); }

    public final String getSubDataJson() { return getRemoteConfigData(); }

    public final boolean isSyncEnabled() {
        return this.prefs.getBoolean(this.historySyncKey, false);
    }

    public final void setConfigKey(String data) {
        // Writes under commonConfigKey, the key that getRemoteConfigData and getSubDataJson read.
        this.editor.putString(this.commonConfigKey, data).commit();
    }

    public final String getAssistantName() {
        return this.prefs.getString(this.assistantNameKey, "");
    }

    public final void setAssistantName(String name) {
        this.editor.putString(this.assistantNameKey, name).commit();
    }
}
