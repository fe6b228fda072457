/*
 * Robolectric tests that drive the dashboard's home screen and follow where each control leads.
 * Each test opens MainActivity with Dashboard.open, takes the fragment it shows, taps a list row
 * or clicks a view, and then checks either the next started intent or a bottom sheet found by its
 * fragment tag. The helpers question and chat work as a pair: question taps a topic and one of its
 * questions and returns the assistant intent, and chat starts that assistant and returns the
 * thread id once the question has its reply. Tests that reach the assistant first store an
 * assistant id in CreditManager.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.AssistantManager;
import app.obvoro.HistoryFragment;
import app.obvoro.SettingsFragment;

import appsupport.CreditManager;

import assistant.AssistantThreadFragment;

import backend.BackendStandIn;

import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.assistant.AIAssistantActivity;
import com.lib.main.google.thirdMVP.activity.ViewAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ui.summary.CategoryBottomSheet;
import ui.summary.HomeCategoryBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Header 0 opens the category sheet, 1 the generator, 2 the assistant (one exists), 3 the plans. */
    @Test
    public void eachHeaderLeadsWhereItsCodeSays() throws Exception {
        MainActivity main = Dashboard.open();
        CreditManager prefs = new CreditManager(main);
        // commit() writes synchronously, so the stored id is readable by the time header 2 is
        // tapped.
        prefs.editor.putString(prefs.assistantIdKey, "asst_home").commit();
        HomeV3Fragment home = (HomeV3Fragment) Dashboard.shown(main);
        // Four headers, so positions 0 to 3 below cover each of them.
        assertEquals(4, home.headersRecycler.getAdapter().getItemCount());

        Dashboard.tap(home.headersRecycler, 0, R.id.llHomeHeader);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("") instanceof HomeCategoryBottomSheet);

        Dashboard.tap(home.headersRecycler, 1, R.id.llHomeHeader);
        Intent generator = Dashboard.next(main);
        assertEquals(AIGenActivity.class.getName(), generator.getComponent().getClassName());
        assertEquals("Summarize a Book", generator.getStringExtra("title"));

        Dashboard.tap(home.headersRecycler, 2, R.id.llHomeHeader);
        assertEquals(AIAssistantActivity.class.getName(), Dashboard.next(main).getComponent().getClassName());

        Dashboard.tap(home.headersRecycler, 3, R.id.llHomeHeader);
        Intent plans = Dashboard.next(main);
        assertEquals(SyncPlansActivity.class.getName(), plans.getComponent().getClassName());
        // The default is true, so reading false shows the extra was set to false rather than left
        // out.
        assertEquals(false, plans.getBooleanExtra("openDashboard", true));
    }

    /** Row one and row two open the generator with the category as topic and its 1-based id. */
    @Test
    public void categoriesOpenTheGeneratorWithTheirTopicAndId() throws Exception {
        MainActivity main = Dashboard.open();
        HomeV3Fragment home = (HomeV3Fragment) Dashboard.shown(main);
        // The expected ids are the category's position in the full list plus one: the first item
        // of row two is id 11, and in View all position 11 is id 12.
        Dashboard.tap(home.category1Recycler, 0, R.id.rlHomeCategory);
        Intent first = Dashboard.next(main);
        assertEquals(AIGenActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("SelfHelp", first.getStringExtra("topic"));
        assertEquals(1, first.getIntExtra("templateId", 0));
        Dashboard.tap(home.category2Recycler, 0, R.id.rlHomeCategory);
        Intent eleventh = Dashboard.next(main);
        assertEquals("Fiction", eleventh.getStringExtra("topic"));
        assertEquals(11, eleventh.getIntExtra("templateId", 0));
    }

    /**
     * An ask-about item opens its sheet; a question there opens the assistant with it as topic. Two topics'
     * questions open two chats, and the same question from View all gets the same id.
     */
    @Test
    public void askAboutQuestionsOfTwoTopicsOpenTwoChats() throws Exception {
        // Started before any chat opens, since chat waits for the assistant's reply.
        BackendStandIn.start();
        MainActivity main = Dashboard.open();
        CreditManager prefs = new CreditManager(main);
        prefs.editor.putString(prefs.assistantIdKey, "asst_home").commit();
        HomeV3Fragment home = (HomeV3Fragment) Dashboard.shown(main);
        // Topic 1 and question 2 give the child support question under Family Law; topic 2 and
        // question 1 give the arraignment question under Criminal Law.
        Intent childSupport = question(main, home.askAboutRecycler, 1, 2, "Family Law");
        Intent arraignment = question(main, home.askAboutRecycler, 2, 1, "Criminal Law");
        assertEquals("How is child support calculated?", childSupport.getStringExtra("topic"));
        assertEquals("What happens at an arraignment?", arraignment.getStringExtra("topic"));
        // chat reads the shared AssistantManager singleton's threadId; Java evaluates the
        // arguments left to right, so the first chat's id is taken as a String before the second
        // chat starts.
        assertNotEquals(chat(childSupport), chat(arraignment));

        home.askAboutViewAllText.performClick();
        // Robolectric does not launch started activities by itself, so ViewAllActivity is built
        // from the intent the View all link started.
        ViewAllActivity asks = Robolectric.buildActivity(ViewAllActivity.class, Dashboard.next(main)).setup().get();
        Intent again = question(asks, asks.findViewById(R.id.rvViewAll), 2, 1, "Criminal Law");
        // The defaults differ (0 against -1), so two intents both lacking the extra could not
        // compare equal.
        assertEquals(arraignment.getIntExtra("templateId", 0), again.getIntExtra("templateId", -1));
    }

    /** The system recreates the dashboard (a rotation) while a question sheet is open: the home is built anew. */
    @Test
    public void aRecreatedDashboardWithAnOpenSheetShowsTheHome() throws Exception {
        Dashboard.open();
        // A controller of its own is built because recreate() needs an ActivityController.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Dashboard.idle();
        Dashboard.tap(((HomeV3Fragment) Dashboard.shown(screen.get())).askAboutRecycler, 1, R.id.rlHomeCategory);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("ask_about_items_click_dialog_fragment") instanceof CategoryBottomSheet);
        // The activity is recreated while the question sheet is still showing; screen.get() then
        // returns the new instance, which must show the home.
        screen.recreate();
        Dashboard.idle();
        assertTrue(Dashboard.shown(screen.get()) instanceof HomeV3Fragment);
    }

    /** Taps the topic, then its question; returns what opens the assistant. */
    private static Intent question(AppCompatActivity activity, RecyclerView topics, int topic, int question, String title) throws Exception {
        // Used from both MainActivity and ViewAllActivity, so the started intent is read from the
        // activity passed in.
        Dashboard.tap(topics, topic, R.id.rlHomeCategory);
        CategoryBottomSheet sheet = (CategoryBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("ask_about_items_click_dialog_fragment");
        // Checking the title confirms the sheet belongs to the expected topic before its question
        // is tapped.
        assertEquals(title, sheet.titleView.getText().toString());
        Dashboard.tap(sheet.listView, question, 0);
        Intent assistant = shadowOf(activity).getNextStartedActivity();
        assertEquals(AIAssistantActivity.class.getName(), assistant.getComponent().getClassName());
        return assistant;
    }

    /** Opens the assistant's chat; returns its thread once the question has its reply. */
    private static String chat(Intent intent) throws Exception {
        AIAssistantActivity activity = Robolectric.buildActivity(AIAssistantActivity.class, intent).setup().get();
        Dashboard.idle();
        AssistantThreadFragment fragment = (AssistantThreadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flTalk);
        // Two messages means the question and its reply; message 0's first text must equal the
        // topic extra, showing the question is sent as the first message.
        Dashboard.waitFor(() -> fragment.messages.size() == 2);
        assertEquals(intent.getStringExtra("topic"), fragment.messages.get(0).content.get(0).text.value);
        // The thread id is read from the singleton right after the reply, before another chat can
        // change it.
        return AssistantManager.getInstance().threadId;
    }

    /** The button opens the category sheet; a category there and its own button open the generator. */
    @Test
    public void createButtonOpensTheCategorySheetWhoseRowsOpenTheGenerator() throws Exception {
        MainActivity main = Dashboard.open();
        HomeV3Fragment home = (HomeV3Fragment) Dashboard.shown(main);
        home.createAiFab.performClick();
        Dashboard.idle();
        HomeCategoryBottomSheet sheet = (HomeCategoryBottomSheet) main.getSupportFragmentManager()
                .findFragmentByTag("header_ai_create_click_dialog_fragment");
        // The sheet's list ends with Others.
        assertEquals("Others", sheet.items.get(sheet.items.size() - 1).text);
        Dashboard.tap(sheet.listView, 1, 0);
        Intent generator = Dashboard.next(main);
        assertEquals("Business", generator.getStringExtra("topic"));
        // Position 1 gives Business with id 2, the same position-plus-one numbering as the home
        // rows.
        assertEquals(2, generator.getIntExtra("templateId", 0));
        sheet.rootView.findViewById(R.id.btnAskYourQuestion).performClick();
        // The sheet's own button starts a screen whose title extra is empty, unlike header 1's
        // titled one.
        assertEquals("", Dashboard.next(main).getStringExtra("title"));
    }

    /** View all: flag 0 lists every category (tap opens the generator), flag 1 every ask-about item (tap opens its sheet). */
    @Test
    public void viewAllListsLeadWhereTheirCodeSays() throws Exception {
        MainActivity main = Dashboard.open();
        HomeV3Fragment home = (HomeV3Fragment) Dashboard.shown(main);
        home.catViewAllText.performClick();
        Intent categories = Dashboard.next(main);
        assertEquals(0, categories.getIntExtra("flag", -1));
        ViewAllActivity all = Robolectric.buildActivity(ViewAllActivity.class, categories).setup().get();
        // Position 11 in the full category list gives Classics with id 12.
        Dashboard.tap((RecyclerView) all.findViewById(R.id.rvViewAll), 11, R.id.rlHomeCategory);
        // The generator is started by ViewAllActivity, not by MainActivity, so the intent is read
        // from that activity's shadow.
        Intent generator = shadowOf(all).getNextStartedActivity();
        assertEquals(AIGenActivity.class.getName(), generator.getComponent().getClassName());
        assertEquals("Classics", generator.getStringExtra("topic"));
        assertEquals(12, generator.getIntExtra("templateId", 0));

        home.askAboutViewAllText.performClick();
        Intent askAbout = Dashboard.next(main);
        assertEquals(1, askAbout.getIntExtra("flag", -1));
        ViewAllActivity asks = Robolectric.buildActivity(ViewAllActivity.class, askAbout).setup().get();
        // In the ask-about list, position 10 opens the Tax Law sheet inside ViewAllActivity.
        Dashboard.tap((RecyclerView) asks.findViewById(R.id.rvViewAll), 10, R.id.rlHomeCategory);
        CategoryBottomSheet sheet = (CategoryBottomSheet) asks.getSupportFragmentManager()
                .findFragmentByTag("ask_about_items_click_dialog_fragment");
        assertEquals("Tax Law", sheet.titleView.getText().toString());
    }

    /** Drawer: home and history select the bottom tabs; premium, rate, privacy and feedback start their screens. */
    @Test
    public void drawerItemsLeadWhereTheirCodeSays() throws Exception {
        MainActivity main = Dashboard.open();
        Menu drawer = main.navigationView.getMenu();
        // performIdentifierAction with flags 0 runs the item's action as if the user chose it; the
        // tab items change the shown fragment, so they are checked after Dashboard.idle.
        drawer.performIdentifierAction(R.id.nav_history, 0);
        Dashboard.idle();
        assertTrue(Dashboard.shown(main) instanceof HistoryFragment);
        drawer.performIdentifierAction(R.id.nav_home, 0);
        Dashboard.idle();
        assertTrue(Dashboard.shown(main) instanceof HomeV3Fragment);
        drawer.performIdentifierAction(R.id.nav_buy_premium, 0);
        assertEquals(SyncPlansActivity.class.getName(), Dashboard.next(main).getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_rate, 0);
        // The rate item opens the store page of the app's own package.
        assertEquals("market://details?id=com.app.ai.book.summary", Dashboard.next(main).getDataString());
        drawer.performIdentifierAction(R.id.nav_privacy, 0);
        // The privacy link is compared with the string resource, so the test follows that resource
        // if it changes.
        assertEquals(main.getString(R.string.privacy_policy_url), Dashboard.next(main).getDataString());
        drawer.performIdentifierAction(R.id.nav_feedbacks, 0);
        // Only the start of the feedback link is checked.
        assertTrue(Dashboard.next(main).getDataString().startsWith("https://api.whatsapp.com/send"));
    }

    /** Bottom bar: home, history and settings show their screens; template shows nothing new. */
    @Test
    public void bottomBarItemsLeadWhereTheirCodeSays() throws Exception {
        MainActivity main = Dashboard.open();
        main.bottomNav.setSelectedItemId(R.id.nav_bottom_setting);
        Dashboard.idle();
        assertTrue(Dashboard.shown(main) instanceof SettingsFragment);
        // Settings is shown before template is chosen, so still seeing SettingsFragment proves the
        // template item replaced nothing.
        main.bottomNav.setSelectedItemId(R.id.nav_bottom_template);
        Dashboard.idle();
        assertTrue(Dashboard.shown(main) instanceof SettingsFragment);
        main.bottomNav.setSelectedItemId(R.id.nav_bottom_history);
        Dashboard.idle();
        assertTrue(Dashboard.shown(main) instanceof HistoryFragment);
        main.bottomNav.setSelectedItemId(R.id.nav_bottom_home);
        Dashboard.idle();
        assertTrue(Dashboard.shown(main) instanceof HomeV3Fragment);
    }
}
