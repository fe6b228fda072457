/*
 * Runs once per row of forms(). open() stores a non-premium user with a 3-credit plan, lets the
 * build's splash store its config, and waits for the form fragment. The test taps the form's
 * button with the language dropdown on its last entry and a required field empty, and expects an
 * error and no started activity. It then fills the form with fill(), taps again and compares the
 * started intent's msg, subject and type extras with the row. Build and Splash take the row's app
 * name from the static buildName, which open() sets before either activity is built.
 */
package forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.assistant.ui.AssistantFragment;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.database.service.PlanDetailService;
import com.database.service.UserDetailService;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;
import com.lib.main.google.activity.WelcomeActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Every generator form as its own build opens it (home -> AIGenActivity, which picks the form by app_name
 * and the extras): an empty required field shows its error and sends nothing; filled in (each text field
 * with its own name, each dropdown on its second entry, language "Spanish") it opens AIRespActivity with
 * the form's prompt.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FormsTest {

    /**
     * Set by open() before each activity is built; null keeps this build's own app_name. It is
     * static because the Resources subclasses are reached from activity code, not from the test
     * instance.
     */
    private static String buildName;

    /** AIGenActivity of another build: the build's name stands in for R.string.app_name. */
    public static class Build extends AIGenActivity {
        /**
         * Built on the first call and reused for the rest of the activity's life.
         */
        private Resources named;

        @Override
        public Resources getResources() {
            // super.getResources() can return null early in the activity's life; named() then
            // returns null, named stays null and the next call tries again.
            if (named == null) named = named(super.getResources());
            return named;
        }
    }

    /** The splash of another build: it stores the bundled config in that build's prefs. */
    public static class Splash extends WelcomeActivity {
        private Resources named;

        @Override
        public Resources getResources() {
            // Same lazy wrapping as Build, so the splash reads and writes config under the build's
            // name.
            if (named == null) named = named(super.getResources());
            return named;
        }
    }

    private static Resources named(Resources base) {
        // There is nothing to rename for this build, and no base to copy a Resources object from.
        if (buildName == null || base == null) return base;
        // Shares the base's assets, metrics and configuration, so every resource other than
        // app_name resolves as before.
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public CharSequence getText(int id) {
                // Both getText and getString are overridden, since app_name may be read either
                // way.
                return id == R.string.app_name ? buildName : super.getText(id);
            }

            @Override
            public String getString(int id) {
                return id == R.string.app_name ? buildName : super.getString(id);
            }
        };
    }

    /**
     * The button id most forms use; the legal document forms name their own button in the row
     * instead.
     */
    private static final String B = "btnWriteForMe";

    /**
     * Test names show app name, topic and templateId, which tell apart the rows of one build. A
     * topic such as Criminal Charges opens a legal document form with its own button (btnGenCC)
     * and puts the error on the language field (tilSelectLanguage). templateId 8 or 9 switches the
     * E-Book Writer between outline and article prompts. The expected prompts hold each dropdown's
     * second entry, for example Friendly for tone and Mystery for genre, and each text field's
     * name without the eText prefix.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{index}: {0} {2} {3}")
    public static Collection<Object[]> forms() {
        // app name, title, topic, templateId, view with the error, button, prompt, subject
        return Arrays.asList(new Object[][]{
            {null, "", null, 0, "eTextTopic", B, "Generate a long detailed summary for the book Topic & keep the language Spanish", "Topic"},
            {"AI Prompt Generator", "", null, 0, "eTextPromptFor", B, "create a prompts for PromptFor & add some variation in prompts & create brackets where user input details needs to be added has context menu & keep language Spanish", "PromptFor"},
            {"AI Academic Writer", "", null, 0, "eTextTopic", B, "write a academic writing on Topic & keep the type Descriptive & keep the citations in MLA style & keep the tone Friendly & keep the language Spanish & don't add any website in citations or references especially under retrieved from", "Topic"},
            {"AI Question Generator", "", null, 0, "eTextQuestionOn", B, "Generate 20 questions on QuestionOn & key points for Questions are KeyPoints & keep the question type Descriptive & number of options 2 & difficulty Intermediate & give answers at bottom & Keep the language Spanish", "QuestionOn"},
            {"AI Advisor", "", null, 0, "eTextKeyPoints", B, "Advise me on Finance & key points are KeyPoints & keep the language Spanish", "KeyPoints"},
            {"AI Legal Assistant", "AI Case Analyser", null, 0, "eTextTopic", B, "Analyse this legal case Topic and answer relevant questions around that & summarise it", "Topic"},
            {"AI Legal Assistant", "", "Criminal Charges", 0, "tilSelectLanguage", "btnGenCC", "Draft a Sample Legal Document for Criminal Charges using following details Defendant's full name DefendantName & Offense description OffenseDesc & Date and time of the offense DateTime & Location of the offense Location & Arrest details ArrestDetails & Witness names WitnessName & Lawyer's details LawyerDetails & Court jurisdiction CourtJurisdiction & keep the language Spanish", "Criminal Charges"},
            {"AI Legal Assistant", "", "Employment Contract", 0, "tilSelectLanguage", "btnGenEC", "Create a legal document using below details Employment Contract & Employer's name and details EmployerDetails & Employee's full name and details EmployeeDetails & Job title and description JobDesc & Start date of employment StartDate & Salary or wages Salary & Employment type EmploymentType & Benefits Benefits & Termination terms TerminationTerms & keep the language Spanish", "Employment Contract"},
            {"AI Legal Assistant", "", "Lease Agreement", 0, "tilSelectLanguage", "btnGenLA", "Create a legal document using below details Lease Agreement & Landlord’s name and details LandlordDetails & Tenant's full name and details TenantDetails & Property address PropertyAddress & Lease start and end date StartDate & Rent amount and payment terms Rent & Security deposit amount Security & Maintenance responsibilities Maintenance & Termination notice requirements TerminationNotice & keep the language Spanish", "Lease Agreement"},
            {"AI Legal Assistant", "", "Property Ownership", 0, "tilSelectLanguage", "btnGenPO", "Create a legal document using below details Property Ownership & Buyer’s full name and details BuyerDetails & Seller’s full name and details SellerDetails & Property address PropertyAddress & Property description (size, features) PropertyDesc & Sale price SalePrice & Payment method PaymentMethod & Closing date ClosingDate & Any liens or encumbrances AnyLines & keep the language Spanish", "Property Ownership"},
            {"AI Legal Assistant", "", "Non-Criminal Certificate", 0, "tilSelectLanguage", "btnGenNCC", "Create a legal document using below details Non-Criminal Certificate & Applicant’s full name ApplicantName & Date of birth DOB & Identification details IdDetails & Reason for requesting the certificate Reason & Jurisdiction of the certificate Jurisdiction & keep the language Spanish", "Non-Criminal Certificate"},
            {"AI Legal Assistant", "", null, 0, "eTextDocType", B, "Generate a Legal Document for DocType & key points are KeyPoints & Jurisdiction  is Jurisdiction & keep the output language in Spanish", "KeyPoints"},
            {"AI E-Book Writer", "", null, 8, "eTextTopic", B, "Create an ebook outline on Topic & keep the language Spanish", "Topic"},
            {"AI E-Book Writer", "", null, 9, "eTextTopic", B, "Write an article on Topic and keywords Keywords and tone Friendly & keep the language Spanish", "Topic"},
            {"AI E-Book Writer", "", null, 0, "eTextTopic", B, "Write an ebook on Topic with keywords Keywords & keep the tone Friendly & length Short & make it plagiarism free & keep the language Spanish", "Topic"},
            {"AI Lyrics Generator", "", null, 0, "eTextKeyPoints", B, "write a lyrics for KeyPoints & genre to be Mystery & keep the language Spanish", "KeyPoints"},
            {"AI Proposal Writer", "", null, 0, "eTextKeyPoints", B, "Create a Proposal for ProposalFor & key points KeyPoints & keep the tone Friendly & keep the language Spanish", "ProposalFor"},
            {"AI Story Writer", "", null, 4, "eTextCharName", B, "Develop a Character Sketch for the character CharDetails & character name is CharName & keep the language Spanish", "CharDetails"},
            {"AI Story Writer", "", null, 0, "eTextKeyPoints", B, "Write a story on KeyPoints & story Genre to be Mystery & story writing style to be Narrative & keep the language Spanish", "KeyPoints"},
            {"AI Script Writer", "", null, 0, "eTextKeyPoints", B, "write a script for a Descriptive with key points KeyPoints and keep the genre Mystery & keep the language Spanish", "KeyPoints"},
            {"AI Poetry Generator", "", null, 0, "eTextKeyPoints", B, "Write a poetry on KeyPoints & keep the poetic structureSonnet & The number of syllables for each line of verse to be5 & keep the tone Friendly & add smileys & keep the language Spanish", "KeyPoints"},
            {"AI Code Generator", "", null, 0, "eTextKeyPoints", B, "write a code for KeyPoints & keep the language in PlatformType & Descriptive & keep the output language in Spanish", "KeyPoints"},
            {"AI Cover Letter", "", null, 0, "eTextKeyPoints", B, "write a cover letter for job description KeyPoints & resume is PasteResume & company name is CompanyName & keep the tone Friendly &  create pointers wherever required of important things so its easily readable & keep the language Spanish", "KeyPoints"},
            {"AI Paragraph Writer", "", null, 7, "eTextRewrite", B, "Rewrite the content Rewrite & key points are KeyPoints & keep the tone Friendly & fix grammatical mistakes & make it plagiarism free & auto detect the content language & write in the same detected language Spanish", "Rewrite"},
            {"AI Paragraph Writer", "", null, 10, "eTextTopic", B, "Create a blog post about Topic. Write it in a Friendlytone. Use active voice. Keep the length Short. Use very creative titles for the blog post. Add a title for each section. Ensure there are a minimum of 9 sections. Each section should have a minimum of two paragraphs. Include the following keywords: \"Keywords\". Create a good slug for this post and a meta description with a maximum of 100 words and add it to the end of the blog post. & Keep the language Spanish", "Topic"},
            {"AI Paragraph Writer", "", null, 0, "eTextKeyPoints", B, "Write a paragraph on KeyPoints & keep the tone Friendly & length Short & make it plagiarism free & keep the language Spanish", "KeyPoints"},
            {"AI Description Generator", "", null, 0, "eTextDescFor", B, "Write a description for a DescFor & key points are KeyPoints & keep the output language in Spanish", "KeyPoints"},
            {"AI Bio Generator", "", null, 0, "eTextBioFor", B, "write a bio for BioFor & platform is Twitter & keep the tone Friendly & length Short & auto detect the key points language & write in the same detected language Spanish", "BioFor"},
            {"AI Dream Interpreter", "", null, 0, "eTextYourDream", B, "Interpret the meaning or symbolism behind this dream of YourDream & Key details of the dream are KeyPoints & Keep the language Spanish", "YourDream"},
            {"AI Jokes Generator", "", null, 0, "eTextKeyPoints", B, "Write a Joke on KeyPoints & keep the language Spanish", "KeyPoints"},
            {"AI Newsletter Writer", "", null, 0, "eTextKeyPoints", B, "Write a Newsletter on KeyPoints and keep the tone Friendly & auto detect the key points language & write in the same detected language Spanish", "KeyPoints"},
            {"AI Email Writer", "", null, 0, "eTextKeyPoints", B, "Write an email to ToName from FromName regarding KeyPoints & keep the tone Friendly & length Short & keep the language Spanish", "KeyPoints"},
            {"AI Meal Planner", "", null, 0, "eTextGoal", B, "Plan Meals for me, my Age is Age , Height is Height and Goal is to Goal and Eating preferences is Preferences , also suggest me how many calories and protein I should be consuming. & auto detect the goal language & write in the same detected language Spanish", "Goal"},
            {"AI Budget Planner", "", null, 0, "eTextIncome", B, "Create a budget BudgetFor & with income of Income & expenses Expenses & key points are KeyPoints & keep the language Spanish", "KeyPoints"},
            {"AI Hashtag Generator", "", null, 0, "eTextKeyPoints", B, "Generate hashtag for Topic & key points are KeyPoints & keep the language Spanish", "Topic"},
            {"AI Tweet Generator", "", null, 0, "eTextTopic", B, "write a tweet on Topic & keep the tone Friendly & keep the output language in Spanish", "Topic"},
            {"AI Translator", "", null, 0, "eTextKeyPoints", B, "Translate this KeyPoints into Spanish", "KeyPoints"},
            {"AI Recipe Generator", "", null, 0, "eTextRecipeFor", B, "Give me a recipe for RecipeFor that will feed NoOfAdults. Include the price of each ingredient & auto detect the recipe for language & write in the same detected language Spanish", "RecipeFor"},
            {"AI Course Creator", "", null, 0, "eTextTopic", B, "Create a Course on Topic & keep the course level as Intermediate & Keep the language Spanish", "Topic"},
            {"AI Prayer Generator", "", null, 0, "eTextPrayerFor", B, "Write a Prayer for PrayerFor & key points are KeyPoints & keep the language Spanish", "KeyPoints"},
            {"AI Message Writer", "", null, 0, "eTextMsgFor", B, "Write messages for MsgFor & key points are KeyPoints & keep the tone Friendly & keep the output language in Spanish & add smiley wherever required.", "KeyPoints"},
            {"AI Travel Planner", "", null, 0, "eTextDestination", B, "Plan my trip for Destination for NoOfDays days to experience and explore like local & add recommend names of hotels, shops etc wherever required & auto detect the key points language & write in the same detected language Spanish", "Destination"},
            {"AI Workout Planner", "", null, 0, "eTextFitnessGoal", B, "Create a personalized 4-week workout plan tailored to my fitness goals of FitnessGoal & my gender is Gender &  weight is Weight &  height is Height & add in tabular form &  Each week should consist of at least 3-4 workouts, with details on sets, reps, and intensity  & auto detect the key points language & write in the same detected language Spanish", "FitnessGoal"},
            {"AI Essay Writer", "", null, 0, "eTextKeyPoints", B, "Write an essay on KeyPoints & essay type to be Descriptive & essay tone to be Friendly & make it plagiarism free & Keep the language Spanish", "KeyPoints"},
            {"AI Smart Chat", "", null, 0, "eTextKeyPoints", B, "write a KeyPoints & keep the tone Friendly & keep the language Spanish", "KeyPoints"},
            {"AI Quote Generator", "", null, 0, "eTextKeyPoints", B, "Write 5 Quotes on KeyPoints & keep the tone Friendly & auto detect the key points language & write in the same detected language Spanish", "KeyPoints"},
            {"AI Summary Writer", "", null, 0, "eTextSummaryText", B, "write a summary for SummaryText & keep the tone Friendly & keep the summary in major pointers and add emojis wherever required & auto detect the language & write in the same detected language Spanish", "SummaryText"},
            {"AI Content Creator", "", null, 0, "eTextTopic", B, "Create Social Media Post for Topic & Key points of the Post are KeyPoints & keep the tone Friendly & auto detect the key points language & write in the same detected language Spanish", "Topic"},
        });
    }

    /**
     * Row columns in forms()' order; title is an empty string for most rows.
     */
    private final String appName, title, topic, errorView, button, prompt, subject;
    /**
     * 0 means no templateId extra is sent to the form, yet the type extra it sends on must still
     * equal the row's value.
     */
    private final int templateId;

    public FormsTest(String appName, String title, String topic, int templateId, String errorView, String button, String prompt, String subject) {
        this.appName = appName;
        this.title = title;
        this.topic = topic;
        this.templateId = templateId;
        this.errorView = errorView;
        this.button = button;
        this.prompt = prompt;
        this.subject = subject;
    }

    /**
     * Two taps on the same form: the first, with a required field empty and language on Other,
     * must keep the activity open and set an error; the second, after fill(), must start
     * AIRespActivity with the expected extras.
     */
    @Test
    public void emptyFieldStopsFilledFormSendsPrompt() throws Exception {
        // Three plan credits for a non-premium user, so the filled form can be sent.
        AIGenActivity activity = open(appName, title, topic, templateId, 3);
        // The form fragment sits in fmContainerCE, and its root view is the tree fill() walks.
        ViewGroup form = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.fmContainerCE).getView();

        // Forms without a language dropdown skip this block.
        AutoCompleteTextView language = form.findViewById(R.id.acSelectLanguage);
        if (language != null) {
            // The row shows the entry the form put in, and a tap hands that entry to the form.
            View row = ((ArrayAdapter<?>) language.getAdapter()).getView(1, null, form);
            assertEquals("Spanish", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
            pick(language, language.getAdapter().getCount() - 1); // "Other", left empty
        }
        click(activity, button);
        // No started intent at all means nothing was sent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The error may sit on a TextInputLayout, as in the legal document forms, or on the
        // EditText itself, so both kinds of getError are read.
        View empty = activity.findViewById(id(activity, errorView));
        assertNotNull(errorView, empty instanceof TextInputLayout ? ((TextInputLayout) empty).getError() : ((TextView) empty).getError());

        // fill() picks position 1 on the language dropdown too, replacing Other with Spanish, so
        // the empty Other field no longer blocks the send.
        fill(activity, form);
        click(activity, button);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing sent", sent);
        assertEquals(AIRespActivity.class.getName(), sent.getComponent().getClassName());
        // The prompt must match character for character, spacing included.
        assertEquals(prompt, sent.getStringExtra("msg"));
        // subject names the field the form reports as its subject, for example KeyPoints or Topic,
        // and differs from form to form.
        assertEquals(subject, sent.getStringExtra("subject"));
        // The -1 default makes a missing extra fail the check even for rows with templateId 0.
        assertEquals(templateId, sent.getIntExtra("type", -1));
    }

    /**
     * Opens the form as home does (ObvoRoBaseFragment.openGenerator) for the build named appName (null: this
     * build), for the user the splash stores on the first start: not premium, with a plan row that has
     * the given credits left.
     */
    static AIGenActivity open(String appName, String title, String topic, int templateId, int credits) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        buildName = appName;
        UserDetail user = new UserDetail();
        // The user row is keyed by the device's ANDROID_ID, or an empty string when there is none,
        // so the app finds it as its own user on start.
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        user.device_id = id == null ? "" : id;
        PlanDetail plan = new PlanDetail();
        plan.available_credit = plan.total_credit = credits;
        // The Room work runs on a single-thread executor; get() blocks until the plan is inserted
        // and rethrows any failure from that work.
        Executors.newSingleThreadExecutor().submit(() -> {
            UserDetailService users = new UserDetailService(app);
            users.insertOrUpdateUser(user, false);
            // The plan must reference the stored user's row id, which is read back after the
            // insert.
            plan.user_detail_record_id = users.fetchUserByDeviceId(user.device_id).id;
            return new PlanDetailService(app).insertPlan(plan);
        }).get();
        // The build's splash stores the bundled config (the academic form limits its topic length by it).
        Robolectric.buildActivity(Splash.class).create();
        // A null appName uses the plain activity, which keeps this build's own name.
        Class<? extends AIGenActivity> host = appName == null ? AIGenActivity.class : Build.class;
        Intent intent = new Intent(app, host).putExtra("title", title);
        // topic and templateId are optional extras, left out when null or 0, as home does for the
        // plain forms.
        if (topic != null) intent.putExtra("topic", topic);
        if (templateId > 0) intent.putExtra("templateId", templateId);
        AIGenActivity activity = Robolectric.buildActivity(host, intent).setup().get();
        // Fails with an AssertionError after about 10 s if the form's view never appears.
        waitUntil(() -> {
            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.fmContainerCE);
            // The legal forms load the user, plan and credits themselves.
            return form != null && form.getView() != null && (!(form instanceof AssistantFragment) || ((AssistantFragment) form).plan != null);
        });
        return activity;
    }

    /**
     * Looks up a view id by its resource entry name, the form the rows use; returns 0 for an
     * unknown name.
     */
    static int id(AIGenActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Taps the button, then lets the work the click posts run.
     */
    static void click(AIGenActivity activity, String button) throws InterruptedException {
        activity.findViewById(id(activity, button)).performClick();
        settle();
    }

    /** Each shown text field gets its own name (eTextTopic: "Topic"), each dropdown its second entry, language "Spanish". */
    static void fill(AIGenActivity activity, View view) {
        // Walks the whole view tree depth first, so nested fields are reached too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fill(activity, ((ViewGroup) view).getChildAt(i));
        } else if (view instanceof AutoCompleteTextView) {
            pick((AutoCompleteTextView) view, 1);
        } else if (view instanceof EditText && view.isShown() && view.getId() != View.NO_ID) {
            String name = activity.getResources().getResourceEntryName(view.getId());
            // Strips the five-letter eText prefix, so eTextKeyPoints becomes KeyPoints, the word
            // the expected prompts contain. eTextOther fields stay empty because Spanish is picked
            // instead of Other.
            if (!name.startsWith("eTextOther")) ((EditText) view).setText(name.substring("eText".length()));
        }
    }

    /** What a tap on a dropdown row does. */
    private static void pick(AutoCompleteTextView dropdown, int position) {
        // Calls the listener directly with a null AdapterView and an id equal to the position, so
        // only listeners that read the position or the view respond as to a tap.
        dropdown.getOnItemClickListener().onItemClick(null, dropdown, position, position);
    }

    /**
     * Five rounds of idling plus a 10 ms sleep, about 50 ms, for work a click posts.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Database tasks run on other threads; the main looper delivers their results. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s in all.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that turned true during the last sleep
        // still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("the form did not open");
    }
}
