/*
 * Relays the signed-in user's check and history sync to one callback. initialize stores the
 * activity and callback on the shared instance. validateUser and syncHistory then do their work on
 * the calling thread and post each result to the main looper. Everything keys off
 * LoginHelper.currentUser: with nobody signed in, the history modes fail and the chat modes answer
 * with an empty list. History rows are stored under users/<cloud id>/history and chat rows under
 * users/<cloud id>/chat_history.
 */
package com.firebaseDB;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.database.assistant.entity.ChatHistory;
import com.database.entity.HistoryDetails;
import com.firebaseDB.model.UserData;

import java.util.ArrayList;
import java.util.List;

import login.LoginHelper;
import remotedb.RemoteDatabase;

/**
 * Keeps the signed-in user's history in the remote database. Results reach the callback given to
 * initialize, on the main thread, as the remote database answers.
 */
public class FirebaseDBHelper {

    public static FirebaseDBHelper instance;
    public Activity activity;
    public FirebaseDBResultCallback callback;
    public final RemoteDatabase database = RemoteDatabase.instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface FirebaseDBResultCallback {
        void onUserSuccess(UserData data);

        void onUserFailure();

        void onHistorySuccess(List list);

        void onHistoryFailure();

        void onChatHistorySuccess(List list);
    }

    /**
     * Created lazily on the first call and kept in the static field. initialize must run before
     * the sync methods, since they post to its callback.
     */
    public static FirebaseDBHelper getInstance() {
        if (instance == null) instance = new FirebaseDBHelper();
        return instance;
    }

    public void initialize(Activity activity, FirebaseDBResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Confirms that the account is the signed-in one. */
    public void validateUser(UserData data, int type) {
        // Captured now, so a later initialize does not redirect a result that is already posted.
        final FirebaseDBResultCallback cb = callback;
        if (data != null && LoginHelper.currentUser != null && data.id.equals(LoginHelper.currentUser.id)) {
            handler.post(() -> cb.onUserSuccess(data));
        } else {
            handler.post(cb::onUserFailure);
        }
    }

    /**
     * Mode 2 uploads history rows, 3 reads them back, 4 uploads chat rows, 5 reads the chat rows
     * of session id. Uploads answer with a null list.
     */
    public void syncHistory(int mode, long id, List history, List chat) {
        final FirebaseDBResultCallback cb = callback;
        UserData user = LoginHelper.currentUser;
        if (user == null) {
            // Modes 2 and 3 report failure, while modes 4 and 5 get an empty list rather than a
            // failure.
            handler.post(mode < 4 ? cb::onHistoryFailure : () -> cb.onChatHistorySuccess(new ArrayList()));
            return;
        }
        String path = "users/" + user.id;
        // A mode outside 2 to 5 falls through every branch and posts no callback at all.
        if (mode == 2) {
            for (Object row : history) ((HistoryDetails) row).user_cloud_id = user.id;
            database.add(path + "/history", history);
            // Posted as soon as add returns, with null rather than a list.
            handler.post(() -> cb.onHistorySuccess(null));
        } else if (mode == 3) {
            List rows = database.read(path + "/history", HistoryDetails.class);
            handler.post(() -> cb.onHistorySuccess(rows));
        } else if (mode == 4) {
            for (Object row : chat) ((ChatHistory) row).user_cloud_id = user.id;
            database.add(path + "/chat_history", chat);
            handler.post(() -> cb.onChatHistorySuccess(null));
        } else if (mode == 5) {
            List rows = new ArrayList();
            for (ChatHistory row : database.read(path + "/chat_history", ChatHistory.class)) {
                // Rows without a session id are skipped before the comparison, so they are never
                // unboxed.
                if (row.session_id != null && row.session_id == id) rows.add(row);
            }
            handler.post(() -> cb.onChatHistorySuccess(rows));
        }
    }
}
