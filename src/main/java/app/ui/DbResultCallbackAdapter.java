/*
 * No-op implementation of FirebaseDBHelper's result callback: each user, history and chat-history
 * notification is ignored, for callers that need a callback object but no handling.
 */
package app.ui;

import com.firebaseDB.FirebaseDBHelper;
import com.firebaseDB.model.UserData;

import java.util.List;

/**
 * 목적 : Database 조회 결과 콜백을 받기 위한 빈 구현 class
*/

public final class DbResultCallbackAdapter implements FirebaseDBHelper.FirebaseDBResultCallback {
    @Override public final void onUserSuccess(UserData userData) {}
    @Override public final void onUserFailure() {}
    @Override public final void onHistorySuccess(List histories) {}
    @Override public final void onHistoryFailure() {}
    @Override public final void onChatHistorySuccess(List chatHistories) {}
}
