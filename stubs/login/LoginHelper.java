// Stand-in for Google sign-in (through Firebase Auth): it signs nobody in, unless a test's own call to signInForTest names the account.
package login;

import android.app.Activity;
import android.content.Intent;

import com.firebaseDB.model.UserData;

import appsupport.CreditManager;

public class LoginHelper {

    /** The signed-in account, kept as the sign-in service keeps its current user. */
    public static UserData currentUser;
    public static UserData testAccount;
    public final Activity activity;
    public final LoginCallback callback;

    public LoginHelper(Activity activity, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static void signInForTest(UserData account) {
        testAccount = account;
    }

    /** The account picker (request 1001) does not exist here: its answer comes at once. */
    public void signIn(Activity activity) {
        handleActivityResult(1001, null);
    }

    /**
     * The intent data is ignored, unlike real Google sign-in, which reads the account from it;
     * here the account comes only from signInForTest.
     */
    public void handleActivityResult(int requestCode, Intent data) {
        if (requestCode != 1001) return;
        if (testAccount == null) {
            callback.onLoginError("Google sign-in is not available");
            return;
        }
        currentUser = testAccount;
        CreditManager prefs = new CreditManager(activity);
        prefs.editor.putBoolean(prefs.firebaseLoginKey, true).commit();
        callback.onLoginSuccess(currentUser);
    }
}
