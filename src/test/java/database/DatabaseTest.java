/*
 * Checks each Room-backed async task on its own. A test creates the task with a callback that
 * appends to results, runs one of its inner task classes with execute(), and reads the values back
 * in order through next(), which drives the main looper until a value arrives. The user, plan,
 * daily-limit, history, chat transcript, thread and assistant tables are covered, plus a check
 * that Room accepts the schema of the file it opened. setUp clears the DatabaseClient singleton so
 * each test opens the database of its own application.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.billingclient.api.Purchase;
import com.app.ai.book.summary.R;
import com.database.AppDB;
import com.database.DatabaseClient;
import com.database.assistant.asyncTask.AssistantAsyncTask;
import com.database.assistant.asyncTask.ChatHistoryAsyncTask;
import com.database.assistant.asyncTask.ThreadAsyncTask;
import com.database.assistant.entity.AssistantDetails;
import com.database.assistant.entity.ChatHistory;
import com.database.assistant.entity.ThreadDetails;
import com.database.asyncTask.DailyLimitTask;
import com.database.asyncTask.HistoryAsyncTask;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.DailyLimitDetail;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils;
import appsupport.CreditManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The async tasks the screens run, on Room over Robolectric's SQLite: their background work runs on
 * AsyncTask's threads and their callbacks arrive on the (paused) main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * A plain Activity supplies the Context that the tasks and CreditManager need.
     */
    private Activity activity;
    /**
     * Callback values in arrival order; next() consumes them by index.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Index of the next unread entry in results.
     */
    private int taken;

    @Before
    public void setUp() throws Exception {
        // The client is a process-wide singleton; each test gets the database of its own app.
        Field instance = DatabaseClient.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The field is static, so the object argument is null.
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next callback value, once the background work and the main looper have delivered it. */
    @SuppressWarnings("unchecked")
    private <T> T next() throws InterruptedException {
        // Up to 2000 rounds of idling plus a 5 ms sleep, about 10 s, before giving up.
        for (int i = 0; results.size() <= taken && i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (results.size() <= taken) Thread.sleep(5);
        }
        // Fails the test instead of returning a missing value.
        assertTrue("callback arrived", results.size() > taken);
        // The cast is unchecked: the caller's type argument must match what the callback added,
        // and a null value comes back as null.
        return (T) results.get(taken++);
    }

    private UserDetail storedUser() {
        CreditManager prefs = new CreditManager(activity);
        // The JSON copy of the user that the screens read, as opposed to the database row.
        return AppUtils.fromJson(UserDetail.class, prefs.prefs.getString(prefs.userDetailsKey, null));
    }

    /**
     * The same arguments twice keep one row with the same id; the (true, true) call turns that row
     * premium, and the preference copy follows.
     */
    @Test
    public void userRowIsCreatedOnceUpdatedOnPurchaseAndSharedWithTheScreens() throws Exception {
        UserAsyncTask users = new UserAsyncTask(activity, (result, user) -> results.add(user));
        // An inner task class, so it is created through the outer task instance.
        users.new InsertOrUpdateUserInDB(false, false).execute();
        UserDetail first = next();
        assertNotNull(first.id);
        assertFalse(first.is_premium);
        assertEquals(first.id, storedUser().id);

        users.new InsertOrUpdateUserInDB(false, false).execute();
        assertEquals(first.id, this.<UserDetail>next().id);

        users.new InsertOrUpdateUserInDB(true, true).execute();
        UserDetail premium = next();
        assertEquals(first.id, premium.id);
        assertTrue(premium.is_premium);
        assertTrue(storedUser().is_premium);
    }

    @Test
    public void purchasedPlanGetsTheConfiguredCreditsAndExpiresWhenSpent() throws Exception {
        new UserAsyncTask(activity, (result, user) -> results.add(user)).new InsertOrUpdateUserInDB(false, false).execute();
        long userId = this.<UserDetail>next().id;
        // Gives the weekly product 100 credits; the plan list sits under the app_ai_book_summary
        // key.
        new CreditManager(activity).setConfigKey("{\"app_ai_book_summary\":{\"plan_details\":[{\"plan_id\":\"weekly\",\"plan_count\":100}]}}");

        PlanAsyncTask plans = new PlanAsyncTask(activity, (result, plan) -> results.add(plan));
        // A purchase parsed from JSON that holds only an order id, a product and a token.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"weekly\"],\"purchaseToken\":\"token\"}");
        plans.new InsertOrUpdatePlanInDB(Collections.singletonList(purchase), "subs", userId, false).execute();
        PlanDetail plan = next();
        assertEquals("GPA.1", plan.order_id);
        assertEquals(100, plan.total_credit);
        assertEquals(100, plan.available_credit);
        assertFalse(plan.is_plan_expired);

        // AsyncTask's default executor runs tasks one after another, so the fetch reads the row
        // after the update has set it expired with 0 credits.
        plans.new UpdatePlanExpiresBasedOnOrderIdInDB(true, 0, plan.id).execute();
        plans.new FetchLatestPlanFromDB(userId).execute();
        PlanDetail latest = next();
        assertEquals(plan.id, latest.id);
        assertEquals(0, latest.available_credit);
        assertTrue(latest.is_plan_expired);
        // The purchase also made the user premium, and the screens see it.
        assertTrue(storedUser().is_premium);
    }

    /**
     * Inserting for order GPA.2 seeds the count from R.integer.daily_count_limit and stores
     * today's date; a second insert for the same order on the same day returns the existing row.
     */
    @Test
    public void dailyLimitRowIsStoredOncePerOrderAndDay() throws Exception {
        DailyLimitTask limits = new DailyLimitTask(activity, (result, limit) -> results.add(limit));
        limits.new InsertOrUpdateDailyLimitInDB("GPA.2", false).execute();
        DailyLimitDetail limit = next();
        assertEquals(activity.getResources().getInteger(R.integer.daily_count_limit), limit.daily_count_limit);
        assertEquals(AppUtils.getCurrentDate(), limit.created_date);

        limits.new InsertOrUpdateDailyLimitInDB("GPA.2", false).execute();
        assertEquals(limit.id, this.<DailyLimitDetail>next().id);
    }

    @Test
    public void historyKeepsOneRowPerSessionListsTheLatestAndClears() throws Exception {
        // Copies the list so that a later change to the callback's list cannot alter a value
        // already stored.
        HistoryAsyncTask history = new HistoryAsyncTask(activity, (result, list) -> results.add(new ArrayList<>(list)));
        for (String subject : new String[]{"Lease", "Lease again"}) {
            HistoryDetails row = new HistoryDetails();
            row.user_id = 1L;
            row.session_id = 11L;
            row.history_type = "assistant_chat";
            row.subject = subject;
            history.new InsertOrUpdateHistoryInDB(row).execute();
        }
        // One value arrives per insert: the first is skipped and the second is the table after
        // both inserts.
        List<HistoryDetails> list = next();
        list = next();
        assertEquals(1, list.size());
        // The second insert on session 11 keeps the subject of the first.
        assertEquals("Lease", list.get(0).subject);
        assertEquals(Long.valueOf(1), list.get(0).user_id);

        history.new FetchLatestHistoryFromDB().execute();
        list = next();
        assertEquals(Long.valueOf(11), list.get(list.size() - 1).session_id);

        // Only the fetch's value is read after the delete, and it must be empty.
        history.new DeleteAllHistory().execute();
        history.new FetchHistoryFromDB().execute();
        assertTrue(this.<List<?>>next().isEmpty());
    }

    @Test
    public void chatTranscriptIsStoredAndReadBackPerSession() throws Exception {
        // Stores each list as given, without a copy.
        ChatHistoryAsyncTask chats = new ChatHistoryAsyncTask(activity, (result, list) -> results.add(list));
        String[][] messages = {{"21", "user", "Question"}, {"21", "assistant", "Answer"}, {"22", "user", "Other"}};
        for (String[] message : messages) {
            ChatHistory chat = new ChatHistory();
            chat.session_id = Long.valueOf(message[0]);
            chat.sender = message[1];
            chat.message = message[2];
            chats.new InsertChatHistoryInDB(chat).execute();
        }
        // No value is read after the inserts; the first next() is this fetch, which returns
        // session 21's two rows in insert order.
        chats.new FetchHistoryFromDB(21).execute();
        List<ChatHistory> session = next();
        assertEquals(2, session.size());
        assertEquals("Question", session.get(0).message);
        assertEquals("assistant", session.get(1).sender);

        chats.new FetchAllHistoryFromDB().execute();
        assertEquals(3, this.<List<?>>next().size());
        chats.new DeleteAllChatHistory().execute();
        chats.new FetchAllHistoryFromDB().execute();
        assertTrue(this.<List<?>>next().isEmpty());
    }

    @Test
    public void threadIsSavedOnceAndFoundByItsTemplate() throws Exception {
        ThreadAsyncTask threads = new ThreadAsyncTask(activity, (result, thread) -> results.add(thread));
        ThreadDetails thread = new ThreadDetails();
        thread.thread_id = "thread_1";
        thread.assistant_id = "asst_1";
        thread.template_id = 7;
        thread.message = "Topic";
        threads.new InsertOrUpdateThreadInDB(thread, false).execute();
        ThreadDetails saved = next();
        assertNotNull(saved.id);
        // The same thread again without the update flag returns the stored id.
        threads.new InsertOrUpdateThreadInDB(thread, false).execute();
        assertEquals(saved.id, this.<ThreadDetails>next().id);
        // An update of the same thread, built anew without the row id, changes the stored row.
        ThreadDetails renamed = new ThreadDetails();
        renamed.thread_id = "thread_1";
        renamed.template_id = 7;
        renamed.message = "Renamed";
        // With the update flag true, the stored row is changed even though this object has no row
        // id.
        threads.new InsertOrUpdateThreadInDB(renamed, true).execute();
        assertEquals("Renamed", this.<ThreadDetails>next().message);

        threads.new FetchThreadByTempId(7).execute();
        ThreadDetails found = next();
        assertEquals("thread_1", found.thread_id);
        assertEquals("Renamed", found.message);
        threads.new FetchThreadByTempId(8).execute();
        // An unknown template gives a null callback value, which next() returns.
        assertNull(next());
    }

    @Test
    public void assistantIsStoredAndFoundByIdAndAsTheLatest() throws Exception {
        // This callback records result, the new row id.
        AssistantAsyncTask assistants = new AssistantAsyncTask(activity, (result, assistant) -> results.add(result));
        for (String id : new String[]{"asst_1", "asst_2"}) {
            AssistantDetails assistant = new AssistantDetails();
            assistant.assistant_id = id;
            assistant.name = "Lawyer " + id;
            assistants.new AddAssistantInDB(activity, assistant).execute();
            assertTrue(this.<Long>next() > 0);
        }
        // The public callback field is swapped so that the fetches record the entity instead.
        assistants.onAssistantAsyncTaskCallback = (result, assistant) -> results.add(assistant);
        assistants.new FetchAssistantByIdFromDB("asst_1").execute();
        assertEquals("Lawyer asst_1", this.<AssistantDetails>next().name);
        assistants.new FetchLatestAssistantFromDB().execute();
        // The latest is the second assistant inserted.
        assertEquals("asst_2", this.<AssistantDetails>next().assistant_id);
    }

    @Test
    public void roomAcceptsTheSchemaOfTheDatabaseTheAppOpens() {
        // getInstance creates the file with AppDB_Impl's tables.
        SupportSQLiteDatabase db = DatabaseClient.getInstance(activity).getDatabase().getOpenHelper().getWritableDatabase();
        // Reopening checks the identity hash written when AppDB_Impl created the tables.
        reopen(db.getPath());
        // Without Room's master table, Room validates every table against AppDB_Impl's expected shape.
        db.execSQL("DROP TABLE room_master_table");
        reopen(db.getPath());
    }

    private void reopen(String path) {
        // A separate Room instance on the same path; building it alone does not open the file.
        AppDB other = Room.databaseBuilder(activity, AppDB.class, path).build();
        // Opening the writable database runs Room's open checks, which throw on a schema mismatch.
        other.getOpenHelper().getWritableDatabase();
        other.close();
    }
}
