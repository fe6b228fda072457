/*
 * Robolectric tests of the dashboard's history tab and the settings sign-in. Rows are written
 * through HistoryDetailService on a worker thread (offMain), and openHistory selects the history
 * tab and waits until the fragment has loaded before returning it. Sign-in is done with
 * LoginHelper.signInForTest, and uploads are read back from RemoteDatabase.instance.nodes under
 * paths such as users/user-1/history. Local rows, sign-in fields and remote nodes carry over
 * between tests, so the @After method clears them after every test.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.obvoro.HistoryFragment;
import app.obvoro.SettingsFragment;
import app.util.AppUtils;
import appsupport.CreditManager;

import com.app.ai.book.summary.R;
import com.database.entity.HistoryDetails;
import com.database.service.HistoryDetailService;
import com.firebaseDB.model.UserData;
import com.lib.main.google.activity.AIRespActivity;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.assistant.AIAssistantActivity;

import java.util.List;
import java.util.concurrent.Executors;

import login.LoginHelper;
import remotedb.RemoteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @After
    public void signOutAndClear() {
        // Database calls go through offMain so they run on a worker thread while the test blocks
        // for the result.
        offMain(() -> {
            new HistoryDetailService(RuntimeEnvironment.getApplication()).deleteAllHistory();
            return null;
        });
        // These fields are static and outlive a single test, so leaving them set would start the
        // next test signed in or with remote rows already present.
        LoginHelper.currentUser = null;
        LoginHelper.testAccount = null;
        RemoteDatabase.instance.nodes.clear();
    }

    /** Two stored results and a chat are listed newest first; a tap reopens the result or the chat. */
    @Test
    public void historyListsNewestFirstAndATapReopensTheEntry() throws Exception {
        MainActivity main = Dashboard.open();
        // Timestamps are inserted out of order (1000, 3000, 2000), so the expected order can only
        // come from sorting: the chat at 3000, the newer summary at 2000, the older at 1000.
        store(main, "text_to_text_gen", "Older summary", 1000L, 0L);
        store(main, "assistant_chat", "A chat", 3000L, 77L);
        store(main, "text_to_text_gen", "Newer summary", 2000L, 0L);
        HistoryFragment history = openHistory(main);
        assertEquals(3, history.historyAdapter.getItemCount());
        assertEquals("A chat", ((HistoryDetails) history.historyItems.get(0)).message);
        assertEquals("Older summary", ((HistoryDetails) history.historyItems.get(2)).message);

        // Position 1 is the newer summary by the order checked above, so its text must come back
        // as the result extra.
        Dashboard.tap(history.historyList, 1, 0);
        Intent result = Dashboard.next(main);
        assertEquals(AIRespActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Newer summary", result.getStringExtra("result"));
        Dashboard.tap(history.historyList, 0, 0);
        Intent chat = Dashboard.next(main);
        assertEquals(AIAssistantActivity.class.getName(), chat.getComponent().getClassName());
        // The default 0 is the session id the summary rows are stored with, so only a passed 77
        // satisfies this check.
        assertEquals(77L, chat.getLongExtra("sessionId", 0));
    }

    /** With nothing stored the tab shows its empty view and the sign-in offer. */
    @Test
    public void emptyHistoryShowsTheEmptyView() throws Exception {
        HistoryFragment history = openHistory(Dashboard.open());
        assertEquals(View.VISIBLE, history.noHistoryLayout.getVisibility());
        assertEquals(View.GONE, history.historyList.getVisibility());
        assertEquals(View.VISIBLE, history.loginLayout.getVisibility());
    }

    /** After a test sign-in the local rows are uploaded once, cleared locally, and read back on the next visit. */
    @Test
    public void signInSyncUploadsOnceAndReadsBack() throws Exception {
        MainActivity main = Dashboard.open();
        store(main, "text_to_text_gen", "First summary", 1000L, 0L);
        store(main, "text_to_text_gen", "Second summary", 2000L, 0L);
        HistoryFragment history = openHistory(main);
        UserData account = new UserData();
        account.id = "user-1";
        account.email = "reader@example.com";
        // The test account is set before the button is clicked, so the click runs with a signed-in
        // user.
        LoginHelper.signInForTest(account);
        history.rootView.findViewById(R.id.btnHLogin).performClick();
        // The chat-history node is the condition waited on; once it exists the history node must
        // hold exactly two entries, one per stored row.
        Dashboard.waitFor(() -> RemoteDatabase.instance.nodes.containsKey("users/user-1/chat_history"));
        assertEquals(2, RemoteDatabase.instance.nodes.get("users/user-1/history").size());
        // The local rows are read on a worker thread until none remain, showing the upload was
        // followed by a local clear.
        Dashboard.waitFor(() -> offMain(() -> new HistoryDetailService(main).fetchAllHistory()).isEmpty());

        // Leaving the tab and opening it again rebuilds the history screen; the remote count
        // staying at 2 shows the second visit did not upload again, and Second summary (2000)
        // coming first shows the rows are read back newest first.
        main.bottomNav.setSelectedItemId(R.id.nav_bottom_home);
        Dashboard.idle();
        HistoryFragment again = openHistory(main);
        assertEquals(2, RemoteDatabase.instance.nodes.get("users/user-1/history").size());
        assertEquals(View.GONE, again.loginLayout.getVisibility());
        assertEquals("Second summary", ((HistoryDetails) again.historyItems.get(0)).message);
        assertEquals(2, again.historyAdapter.getItemCount());
    }

    /** Signed in and synced before, but the session is gone: the failed fetch closes its loading dialog. */
    @Test
    public void aFailedFetchClosesTheLoadingDialog() throws Exception {
        MainActivity main = Dashboard.open();
        CreditManager prefs = new CreditManager(main);
        // The flags say signed in and already synced while no test sign-in is made, so the fetch
        // runs without a session and fails.
        prefs.editor.putBoolean(prefs.firebaseLoginKey, true).putBoolean(prefs.historySyncKey, true).commit();
        openHistory(main);
        assertFalse(AppUtils.progressDialog.isShowing());
        assertEquals("History Sync Failed", ShadowToast.getTextOfLatestToast());
    }

    /** Signed in, but the session is gone: the upload fails, and is made once the user signs in again. */
    @Test
    public void aFailedUploadIsMadeAfterTheNextSignIn() throws Exception {
        MainActivity main = Dashboard.open();
        CreditManager prefs = new CreditManager(main);
        // Only the login flag is set, not the sync flag, so opening the tab with a stored row
        // attempts an upload, which fails without a session.
        prefs.editor.putBoolean(prefs.firebaseLoginKey, true).commit();
        store(main, "text_to_text_gen", "First summary", 1000L, 0L);
        HistoryFragment history = openHistory(main);
        assertEquals("History Sync Failed", ShadowToast.getTextOfLatestToast());
        UserData account = new UserData();
        account.id = "user-3";
        LoginHelper.signInForTest(account);
        history.rootView.findViewById(R.id.btnHLogin).performClick();
        Dashboard.waitFor(() -> RemoteDatabase.instance.nodes.containsKey("users/user-3/history"));
        // The node's first entry holding the stored row's text shows the failed upload was made on
        // the later sign-in.
        assertTrue(RemoteDatabase.instance.nodes.get("users/user-3/history").get(0).contains("First summary"));
    }

    /** Settings: sign-in fails without a test account; with one the account is shown. */
    @Test
    public void settingsSignInShowsTheAccount() throws Exception {
        MainActivity main = Dashboard.open();
        main.bottomNav.setSelectedItemId(R.id.nav_bottom_setting);
        Dashboard.idle();
        SettingsFragment settings = (SettingsFragment) Dashboard.shown(main);
        settings.signInButton.performClick();
        assertEquals("Google sign-in is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.signInButton.getVisibility());
        UserData account = new UserData();
        account.id = "user-2";
        account.email = "reader@example.com";
        LoginHelper.signInForTest(account);
        settings.signInButton.performClick();
        assertEquals("Signed in as reader@example.com", settings.accountText.getText().toString());
        assertEquals(View.GONE, settings.signInButton.getVisibility());
    }

    /**
     * Returns only after the shown fragment is a HistoryFragment whose chat list is non-null, then
     * calls Dashboard.idle, so callers can read its lists and views.
     */
    static HistoryFragment openHistory(MainActivity main) throws Exception {
        main.bottomNav.setSelectedItemId(R.id.nav_bottom_history);
        Dashboard.waitFor(() -> Dashboard.shown(main) instanceof HistoryFragment
                && ((HistoryFragment) Dashboard.shown(main)).chatHistoryItems != null);
        Dashboard.idle();
        return (HistoryFragment) Dashboard.shown(main);
    }

    /** Stores a row as the result and chat screens do. */
    static void store(MainActivity main, String type, String message, long timestamp, long sessionId) {
        HistoryDetails details = new HistoryDetails();
        details.history_type = type;
        details.message = message;
        details.timestamp = timestamp;
        details.session_id = sessionId;
        // offMain blocks until the insert finishes, so the row is stored before the caller opens
        // the tab.
        offMain(() -> new HistoryDetailService(main).insertHistory(details));
    }

    /**
     * Submits the call to a new single-thread executor and blocks on get(); a failure inside the
     * call arrives wrapped in an ExecutionException and is rethrown as an AssertionError, failing
     * the test.
     */
    static <T> T offMain(java.util.concurrent.Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
