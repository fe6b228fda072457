/*
 * Listener for one user request's lifecycle: start, delivered UserData, or error message.
 */
package callbacks;

import com.firebaseDB.model.UserData;

/** Told when a user request starts, when the user arrives and when it fails. */
public interface UserCallback {
    void onRequestStarted();

    void onUserData(UserData data);

    void onError(String message);
}
