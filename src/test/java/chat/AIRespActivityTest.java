/*
 * Drives AIRespActivity under Robolectric against the backend that NewUser.start brings up. The
 * tests cover a generated reply being shown, a free or plan credit being taken, a history row
 * being written, the copy, share and mail buttons on a stored result, and the retry banner after a
 * failed request. Every test calls NewUser.start first, so the database singleton is reset and a
 * user is stored before the screen opens. Because the request and the database writes finish on
 * other threads, each check is reached by polling with NewUser.waitUntil rather than asserting
 * straight after open.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import appsupport.CreditManager;
import backend.BackendStandIn;

import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.database.DatabaseClient;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.database.service.PlanDetailService;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AIRespActivityTest {

    /**
     * The tests assert that the reply contains "Melville", so they depend on the backend answering
     * this exact prompt with text that names the author.
     */
    private static final String PROMPT = "Write a summary of the book Moby Dick by Herman Melville";

    /**
     * setup() takes the activity through create, start and resume, so the request the screen sends
     * from its extras is already under way when this returns; callers must wait for chatResp
     * before reading any result.
     */
    private AIRespActivity open(Intent intent) {
        return Robolectric.buildActivity(AIRespActivity.class, intent).setup().get();
    }

    /**
     * Runs the DAO query on a worker thread through NewUser.offMain and returns a fresh list on
     * each call, so the result can be polled until the asynchronous insert shows up.
     */
    private static List<HistoryDetails> history(Context context) {
        return NewUser.offMain(() -> DatabaseClient.getInstance(context).getDatabase().historyDetailDao().getAllHistory());
    }

    /**
     * The "subject" extra is checked again later: the first test expects it to be stored as the
     * history row's subject.
     */
    private Intent prompt() {
        // What a form hands on (ObvoRoBaseFragment.openResponseScreen).
        return new Intent(RuntimeEnvironment.getApplication(), AIRespActivity.class)
                .putExtra("msg", PROMPT).putExtra("type", 1).putExtra("subject", "Moby Dick");
    }

    /**
     * The credit count is read before the screen opens so that the exact debit can be checked.
     * With the store's count at N and no plan row, one reply should leave N - 1.
     */
    @Test
    public void replyIsTypedOutCreditTakenAndSavedInHistory() throws Exception {
        NewUser.start();
        int credits = new CreditManager(RuntimeEnvironment.getApplication()).getCredits();
        AIRespActivity activity = open(prompt());
        NewUser.waitUntil(() -> activity.chatResp != null);
        // Advances the paused main looper's clock by 15 seconds so that the delayed messages
        // filling txtResult have all run; without it, the equality check against the full reply
        // could see partial text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        // The view is compared with the trimmed reply, while the history row further down is
        // compared with the untrimmed content, so the two checks pin where trimming happens.
        String reply = activity.chatResp.choices.get(0).message.content.trim();
        assertTrue(reply, reply.contains("Melville"));
        assertEquals(reply, activity.txtResult.getText().toString());
        assertEquals(credits - 1, new CreditManager(activity).getCredits());
        // The history insert lands after the reply, so the test polls; requiring exactly one row
        // also shows that a single reply is not saved twice.
        NewUser.waitUntil(() -> history(activity).size() == 1);
        List<HistoryDetails> history = history(activity);
        assertEquals(activity.chatResp.choices.get(0).message.content, history.get(0).message);
        assertEquals("Moby Dick", history.get(0).subject);
    }

    /** No user in the prefs: the user is read from the database, then the prompt is sent. */
    @Test
    public void withoutAStoredUserThePromptIsSentOnceTheUserIsRead() throws Exception {
        NewUser.start();
        CreditManager prefs = new CreditManager(RuntimeEnvironment.getApplication());
        // Removing the stored user JSON makes the activity load the user from the database before
        // it sends the prompt. commit() writes synchronously, so the key is already gone when the
        // screen opens.
        prefs.editor.remove(prefs.userDetailsKey).commit();
        AIRespActivity activity = open(prompt());
        NewUser.waitUntil(() -> activity.chatResp != null);
        assertTrue(activity.chatResp.choices.get(0).message.content.contains("Melville"));
    }

    /** With a plan, the credit comes off the plan row (5 -> 4) as soon as the reply arrives; the free count stays. */
    @Test
    public void replyTakesTheCreditFromThePlan() throws Exception {
        NewUser.start();
        Context app = RuntimeEnvironment.getApplication();
        int free = new CreditManager(app).getCredits();
        // The splash stored the user as JSON; its id is what links the plan row to this user.
        UserDetail user = AppUtils.fromJson(UserDetail.class, new CreditManager(app).getUserDetails());
        PlanDetail plan = new PlanDetail();
        plan.user_detail_record_id = user.id;
        // available_credit and total_credit both start at 5, so a single reply should leave 4 on
        // the plan.
        plan.available_credit = plan.total_credit = 5;
        NewUser.offMain(() -> new PlanDetailService(app).insertPlan(plan));
        AIRespActivity activity = open(prompt());
        NewUser.waitUntil(() -> activity.chatResp != null);
        // The activity's in-memory plan already shows 4 once chatResp is set, but the database row
        // is updated later, so the row is polled separately on the next line.
        assertEquals(4, activity.planDetail.available_credit);
        NewUser.waitUntil(() -> NewUser.offMain(() -> new PlanDetailService(app).fetchLatestPlan(user.id)).available_credit == 4);
        // The free count stays unchanged, which shows that the credit came from the plan row and
        // not from the prefs count.
        assertEquals(free, new CreditManager(app).getCredits());
    }

    /** The last free credit: the count reaches 0, and the form's next submit goes to the plans. */
    @Test
    public void lastCreditSpentSendsTheNextSubmitToThePlans() throws Exception {
        NewUser.start();
        Context app = RuntimeEnvironment.getApplication();
        CreditManager prefs = new CreditManager(app);
        // Forces the free count to 1, so the one reply spends the last credit: 1 becomes 0.
        prefs.editor.putInt(prefs.creditKey, 1).commit();
        AIRespActivity activity = open(prompt());
        NewUser.waitUntil(() -> activity.chatResp != null);
        assertEquals(0, prefs.getCredits());

        // With no credits left, the form is opened and submitted like a user would. The wait below
        // holds off until the form fragment has inflated eTextTopic, because the fragment is added
        // to the activity asynchronously.
        AIGenActivity form = Robolectric.buildActivity(AIGenActivity.class, new Intent(app, AIGenActivity.class).putExtra("title", "")).setup().get();
        NewUser.waitUntil(() -> form.findViewById(R.id.eTextTopic) != null);
        ((EditText) form.findViewById(R.id.eTextTopic)).setText("Dune");
        form.findViewById(R.id.btnWriteForMe).performClick();
        // Instead of AIRespActivity, the next started activity must be the plans screen.
        assertEquals(SyncPlansActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedResultIsCopiedSharedAndMailed() throws Exception {
        NewUser.start();
        String result = "Moby Dick\nCaptain Ahab hunts the white whale.";
        // Only a "result" extra is passed, with no "msg", and txtResult matches it straight after
        // open with no waiting, so no request is involved in this path.
        AIRespActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AIRespActivity.class).putExtra("result", result));
        assertEquals(result, activity.txtResult.getText().toString());

        activity.findViewById(R.id.imvCopyMsg).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(result, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.imvShareMsg).performClick();
        // Sharing starts a chooser; the actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT, while the mail button starts its ACTION_SEND intent directly.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(result, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.imvMail).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail intent splits the result at its first line break: "Moby Dick" becomes
        // EXTRA_SUBJECT and "Captain Ahab hunts the white whale." becomes the body.
        assertEquals("Moby Dick", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Captain Ahab hunts the white whale.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void failedRequestShowsRetryThatSendsThePromptAgain() throws Exception {
        NewUser.start();
        // The current backend.url is saved so it can be put back before the retry; the retry must
        // reach the running backend to succeed.
        String running = System.getProperty("backend.url");
        int closedPort;
        // Binding port 0 gets a free local port from the OS. Closing the socket straight away
        // leaves nothing listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The request that open starts goes to the closed port and fails, which should show
        // rlRetry and a toast containing "Please retry".
        System.setProperty("backend.url", "http://127.0.0.1:" + closedPort + "/");
        AIRespActivity activity = open(prompt());
        NewUser.waitUntil(() -> activity.rlRetry.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please retry"));

        // Restoring the property before the click means the resent prompt reaches the running
        // backend.
        System.setProperty("backend.url", running);
        activity.rlRetry.performClick();
        NewUser.waitUntil(() -> activity.chatResp != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // After a successful retry the banner is GONE, not just invisible, and the reply text is
        // shown.
        assertEquals(View.GONE, activity.rlRetry.getVisibility());
        assertTrue(activity.txtResult.getText().toString().contains("Melville"));
    }
}
