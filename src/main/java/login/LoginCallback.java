/*
 * Success carries the account data; failure carries only an error message.
 */
package login;

import com.firebaseDB.model.UserData;

/** Result of a sign-in started with LoginHelper. */
public interface LoginCallback {
    void onLoginSuccess(UserData data);

    void onLoginError(String error);
}
