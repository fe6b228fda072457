/*
 * Drives the assistant screens end to end under Robolectric. Each test calls NewUser.start(),
 * opens AIAssistantActivity (or hosts AssistantChatFragment directly), types into the input field
 * and taps send. It then waits until the reply fills the placeholder row and checks the reply
 * text, thread id, credit count, toast, paywall intent, copy and share buttons and row times.
 * Every check waits on a condition or idles the main looper, because the fragments' loads and
 * replies complete only after the tap returns.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.chat.ui.AssistantChatViewHolder;
import app.chat.ui.AssistantViewHolder;
import appsupport.CreditManager;
import assistant.AssistantChatFragment;
import assistant.AssistantThreadFragment;

import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.database.service.PlanDetailService;
import com.lib.main.google.activity.assistant.AIAssistantActivity;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;
import com.lib.main.google.model.response.assistant.message.CMResp;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    /**
     * Set by open(); tests read its started activities from it and build a CreditManager on it.
     */
    private AIAssistantActivity activity;

    /** Opens the assistant as the home screen does (no extras) and waits for the user to load. */
    private AssistantThreadFragment open() throws Exception {
        return open(new Intent());
    }

    private AssistantThreadFragment open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(AIAssistantActivity.class, intent).setup().get();
        // Runs the fragment transaction posted during setup, so flTalk holds the fragment before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // With no extras the activity is expected to place the thread chat in flTalk; any other
        // fragment there makes this cast throw.
        AssistantThreadFragment fragment = (AssistantThreadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flTalk);
        // The user loads after the view is created; a send before this point would see a null
        // user.
        NewUser.waitUntil(() -> fragment.user != null);
        NewUser.settle();
        return fragment;
    }

    /**
     * The reply text sits in the first content part's text.value; this throws while content is
     * still null, so callers wait for content first.
     */
    private static String reply(CMResp message) {
        return message.content.get(0).text.value;
    }

    /**
     * Goes through the real button so the fragment's own checks on empty text and credits run as
     * they would for a tap.
     */
    private static void send(AssistantThreadFragment fragment, String text) {
        fragment.inputField.setText(text);
        fragment.sendButton.performClick();
    }

    /**
     * Two sends in a row: indexes 0 and 2 are user rows, and 1 and 3 are the assistant
     * placeholders that ChatScreen.onMessagesFetched fills in chat mode. Each reply ends with its
     * message number and thread id, so matching both proves the second message joined the first
     * thread. Each reply takes one credit, so two sends leave the starting count minus 2.
     */
    @Test
    public void messagesGetRepliesInOneThread() throws Exception {
        NewUser.start();
        AssistantThreadFragment fragment = open();
        // Read after open() so it is the balance the fragment loaded, not a default.
        int credits = fragment.freeCount;

        send(fragment, "What is the main theme of Moby Dick?");
        NewUser.waitUntil(() -> fragment.messages.size() == 2 && fragment.messages.get(1).content != null);
        // Captured after the first reply so the second reply can be checked against the same
        // thread.
        String thread = fragment.threadId;
        assertEquals("user", fragment.messages.get(0).role);
        assertTrue(reply(fragment.messages.get(1)), reply(fragment.messages.get(1)).contains("theme"));
        assertTrue(reply(fragment.messages.get(1)).endsWith("Message 1 of thread " + thread + "."));

        send(fragment, "Who narrates the story?");
        NewUser.waitUntil(() -> fragment.messages.size() == 4 && fragment.messages.get(3).content != null);
        assertEquals(thread, fragment.threadId);
        assertTrue(reply(fragment.messages.get(3)), reply(fragment.messages.get(3)).contains("narrates"));
        assertTrue(reply(fragment.messages.get(3)).endsWith("Message 2 of thread " + thread + "."));
        // Read back through a new CreditManager, so this checks the stored balance, not only the
        // fragment's field.
        assertEquals(credits - 2, new CreditManager(activity).getCredits());
    }

    /** A user without premium but with plan credits left is answered, and the credit comes off the plan. */
    @Test
    public void planCreditsLetTheMessageThrough() throws Exception {
        NewUser.start();
        Context app = RuntimeEnvironment.getApplication();
        // The stored user JSON gives the row id that the plan row must reference.
        UserDetail user = AppUtils.fromJson(UserDetail.class, new CreditManager(app).getUserDetails());
        PlanDetail plan = new PlanDetail();
        plan.user_detail_record_id = user.id;
        // Three credits, so one reply should leave 2.
        plan.available_credit = plan.total_credit = 3;
        // Room rejects queries on the main thread by default, so the insert runs off it.
        NewUser.offMain(() -> new PlanDetailService(app).insertPlan(plan));
        AssistantThreadFragment fragment = open();
        // Waits until the fragment has loaded the plan row, so the send is checked against it.
        NewUser.waitUntil(() -> fragment.plan != null);

        send(fragment, "What is the main theme of Moby Dick?");
        NewUser.waitUntil(() -> fragment.messages.size() == 2 && fragment.messages.get(1).content != null);
        // Polls the stored plan rather than the fragment, since the decrement may reach the
        // database after the reply shows: 3 - 1 = 2.
        NewUser.waitUntil(() -> NewUser.offMain(() -> new PlanDetailService(app).fetchLatestPlan(user.id)).available_credit == 2);
    }

    /**
     * Text of only spaces counts as empty: the toast appears and neither a user row nor a
     * placeholder is added.
     */
    @Test
    public void emptyMessageSendsNothing() throws Exception {
        NewUser.start();
        AssistantThreadFragment fragment = open();
        send(fragment, "   ");
        assertEquals("Type your message first", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.messages.isEmpty());
    }

    @Test
    public void userWithoutCreditsIsSentToThePaywall() throws Exception {
        NewUser.start();
        CreditManager prefs = new CreditManager(RuntimeEnvironment.getApplication());
        // Written with commit() so the zero balance is stored before the fragment reads it.
        prefs.editor.putInt(prefs.creditKey, 0).commit();
        AssistantThreadFragment fragment = open();
        send(fragment, "What is the main theme of Moby Dick?");
        assertTrue(fragment.messages.isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no credits the send adds nothing and starts the plans screen instead.
        assertEquals(SyncPlansActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void replyIsCopiedAndShared() throws Exception {
        NewUser.start();
        AssistantThreadFragment fragment = open();
        send(fragment, "Summarise Moby Dick in one line");
        NewUser.waitUntil(() -> fragment.messages.size() == 2 && fragment.messages.get(1).content != null);
        // Advances the main looper clock by two seconds so work posted for the reply row runs
        // before its view holder is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AssistantViewHolder row = (AssistantViewHolder) fragment.chatList.findViewHolderForAdapterPosition(1);

        row.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reply(fragment.messages.get(1)), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.shareButton.performClick();
        // The share button starts a chooser, and the actual text intent travels in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(reply(fragment.messages.get(1)), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Each row shows its message's own time, also when it is bound again later. */
    @Test
    public void rowsShowTheTimeOfTheirMessage() throws Exception {
        NewUser.start();
        AssistantThreadFragment fragment = open();
        send(fragment, "Who is Ahab?");
        NewUser.waitUntil(() -> fragment.messages.size() == 2 && fragment.messages.get(1).content != null);
        // Sleeping past one second moves the wall clock, so a row that printed the current time
        // instead of its message's time would show a different HH:mm:ss.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Forces every row to bind again, which is when a wrong time would appear.
        fragment.chatAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 2; i++) {
            AssistantViewHolder row = (AssistantViewHolder) fragment.chatList.findViewHolderForAdapterPosition(i);
            // created_at is in seconds, hence the * 1000 before building a Date.
            String time = new SimpleDateFormat("HH:mm:ss").format(new Date(fragment.messages.get(i).created_at * 1000));
            // Row 0 is the user message and row 1 the reply; each view holder carries both time
            // views.
            assertEquals(time, (i == 0 ? row.userTimeView : row.replyTimeView).getText().toString());
        }
    }

    /**
     * Here the fragment sends its constructor text as the first message without a tap.
     * ChatScreen.onClaudeReply stamps the placeholder with System.currentTimeMillis(), so
     * timestamp is already in milliseconds, unlike created_at above.
     */
    @Test
    public void claudeChatSendsTheTopicAndShowsTheReply() throws Exception {
        NewUser.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AssistantChatFragment fragment = new AssistantChatFragment("Is a verbal contract binding?", 0, 0);
        // commitNow attaches the fragment synchronously before the waits begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        NewUser.waitUntil(() -> fragment.user != null);
        NewUser.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NewUser.waitUntil(() -> fragment.messages.size() == 2 && ((ClaudeRespData) fragment.messages.get(1)).content != null);
        String text = ((ClaudeRespData) fragment.messages.get(1)).content.get(0).text;
        assertTrue(text, text.contains("verbal") && text.endsWith("Turn 1 of this conversation."));
        // A row bound again later still shows its message's time.
        Thread.sleep(1100);
        fragment.chatAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AssistantChatViewHolder row = (AssistantChatViewHolder) fragment.chatList.findViewHolderForAdapterPosition(1);
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date(((ClaudeRespData) fragment.messages.get(1)).timestamp));
        assertEquals(time, row.replyTime.getText().toString());
    }

    /**
     * Serves both as the legal build's app name and as the name of the SharedPreferences file
     * written in the recreate test.
     */
    private static final String LEGAL = "AI Legal Document Writer";

    /** The legal build, whose assistant is the Claude chat when the config says so. */
    public static class LegalBuild extends AIAssistantActivity {
        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // A null base is returned as is; the wrapper shares the base's assets, metrics and
            // configuration and changes only app_name.
            return base == null ? null : new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.app_name ? LEGAL : super.getString(id);
                }
            };
        }
    }

    /** The system recreates the legal build's Claude chat (a rotation): it is built anew and answers. */
    @Test
    public void aRecreatedClaudeChatIsBuiltAnewAndAnswers() throws Exception {
        NewUser.start();
        Context app = RuntimeEnvironment.getApplication();
        CreditManager prefs = new CreditManager(app);
        // Rewrites the lets_use entry of the stored remote config, allowing whitespace around the
        // colon, so the legal build picks AssistantChatFragment.
        String config = prefs.getRemoteConfigData().replaceAll("\"lets_use\"\\s*:\\s*\"openai\"", "\"lets_use\":\"claude\"");
        // Stored under the prefs file named after the legal build, which the wrapped app_name
        // leads the activity to read.
        app.getSharedPreferences(LEGAL, Context.MODE_PRIVATE).edit().putString(prefs.commonConfigKey, config).commit();
        ActivityController<LegalBuild> screen = Robolectric.buildActivity(LegalBuild.class, new Intent()).setup();
        // recreate() destroys the activity and builds a new one, so the fragment looked up next
        // belongs to the rebuilt activity.
        screen.recreate();
        AssistantChatFragment fragment = (AssistantChatFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.flTalk);
        NewUser.waitUntil(() -> fragment.user != null);
        fragment.inputField.setText("Is a verbal contract binding?");
        fragment.sendButton.performClick();
        NewUser.waitUntil(() -> fragment.messages.size() == 2 && ((ClaudeRespData) fragment.messages.get(1)).content != null);
        assertTrue(((ClaudeRespData) fragment.messages.get(1)).content.get(0).text.contains("verbal"));
    }
}
