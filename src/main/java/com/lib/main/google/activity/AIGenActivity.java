/*
 * Shows one AI generator fragment for the current build, chosen from the app name resource and the
 * intent extras. onCreate reads the extras into the topic, type and title fields. Academic builds
 * then show their fragment at once. Every other build starts a chain: userTask loads the user,
 * onUserTaskCallback loads that user's latest plan, and onPlanTaskCallback builds the matching
 * fragment, which showGenerator places in the container. The extras must be read before the chain
 * starts, because the callbacks only read the fields. A toolbar crown button opens the paywall,
 * and both the back key and the up arrow call initAds instead of the default back handling.
 */
package com.lib.main.google.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.ai.book.summary.R;
import com.billing.activity.PaywallActivity;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import app.ui.BookSummaryActivity;

import appsupport.Analytics;
import appsupport.CreditManager;

import app.obvoro.CriminalChargesFragment;
import app.obvoro.NonCriminalCertificateFragment;
import app.obvoro.PropertyOwnershipFragment;
import app.obvoro.EmploymentContractFragment;
import app.obvoro.LeaseAgreementFragment;

import ai.writing.RewriteFragment;
import ai.writing.CharacterDevFragment;
import ai.writing.AiStoryFragment;
import ai.writing.ParagraphFragment;
import ai.writing.EmailFragment;
import ai.writing.TweetFragment;
import ai.writing.SmartChatFragment;

import app.ai.create.CourseCreatorFragment;
import app.ai.create.WriteForMeFragment;
import app.ai.create.BookSummaryFragment;
import app.ai.create.ScriptFragment;
import app.ai.create.PoetryFragment;
import app.ai.create.PrayerFragment;
import app.ai.create.PromptFragment;
import app.ai.create.AdvisorFragment;
import app.ai.create.AiEssayFragment;
import app.ai.create.AiHashtagFragment;
import app.ai.create.AiJokesFragment;
import app.ai.create.BudgetPlannerFragment;
import app.ai.create.CodeFragment;
import app.ai.create.CoverLetterFragment;
import app.ai.create.DescriptionFragment;
import app.ai.create.DreamInterpreterFragment;
import app.ai.create.MessageWriterFragment;
import app.ai.create.NewsletterFragment;
import app.ai.create.ProposalFragment;
import app.ai.create.SocialMediaFragment;
import app.ai.create.SummaryFragment;
import app.ai.create.TranslatorFragment;
import app.ai.create.WorkoutPlannerFragment;
import app.ai.create.WriteBlogFragment;

import app.ai.fragment.AcademicWriteFragment;
import app.ai.fragment.BioGeneratorFragment;
import app.ai.fragment.CaseSummarizerFragment;
import app.ai.fragment.LegalDocFragment;
import app.ai.fragment.LyricsFragment;
import app.ai.fragment.MealPlannerFragment;
import app.ai.fragment.QuoteFragment;
import app.ai.fragment.RecipeFragment;
import app.ai.fragment.TravelPlanFragment;

import ai.content.ArticleFragment;
import ai.content.EbookFragment;
import ai.content.EBookOutlineFragment;

import app.util.AppUtils;

/**
 * Host screen for the build's single AI generator. Which fragment it shows depends on the app name
 * string of the current build, and the extras "topic", "templateId" (or "type") and "title" passed in the intent.
 */
public class AIGenActivity extends BookSummaryActivity implements View.OnClickListener {
    /**
     * Self-reference set in onCreate and used as the Context for the tasks, CreditManager, the
     * paywall intent and feedback; it is null before onCreate runs.
     */
    public AIGenActivity activity;


    /**
     * Both tasks are created in onCreate with this activity passed in; userTask runs first, and
     * planTask is started only from onUserTaskCallback.
     */
    public UserAsyncTask userTask;
    public PlanAsyncTask planTask;
    /**
     * Both hold empty placeholders from onCreate until the callbacks replace them; fragments get
     * whatever these hold when onPlanTaskCallback runs, and the Academic path never replaces them.
     */
    public UserDetail userDetail;
    public PlanDetail planDetail;
    public Toolbar toolbar;

    /**
     * Defaults to the empty string so the Legal branch can call replace and equals when no "topic"
     * extra was sent; if the extra is present but null, that branch throws and the try in
     * onPlanTaskCallback swallows it.
     */
    public String topic="";
    /**
     * Stays 0 when neither "type" nor "templateId" is sent; when both are sent, "templateId" wins
     * because it is read second, so type=3 with templateId=8 gives 8.
     */
    public int type = 0;

    /**
     * Read only by the Legal branch, which checks it for "Case" before looking at topic.
     */
    public String title = "";

    /**
     * Does not call the default handler, so a back press neither pops the fragment back stack nor
     * finishes the activity here; the up arrow is routed through this too.
     */
    @Override
    public final void onBackPressed() {
        initAds(activity);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The form is built anew from the intent and the stored user on every create, so the system
        // is not asked to rebuild the old one: it would come without its user, plan and topic.
        super.onCreate(null);

        // The layout must provide fmContainerCE, toolbar and imvCrown, which are looked up below
        // and in showGenerator.
        setContentView(R.layout.activity_ai_create);
        activity = AIGenActivity.this;

        // An intent without extras leaves topic, type and title at their defaults.
        if(getIntent().getExtras()!=null) {
            if (getIntent().getExtras().containsKey("topic")) {
                topic = getIntent().getExtras().getString("topic");
            }

            if (getIntent().getExtras().containsKey("type")) {
                type = getIntent().getExtras().getInt("type");
            }

            // Must stay after the "type" read so templateId overrides it.
            if (getIntent().getExtras().containsKey("templateId")) {
                type = getIntent().getExtras().getInt("templateId");
            }

            if (getIntent().getExtras().containsKey("title")) {
                title = getIntent().getExtras().getString("title");
            }
        }

        // Logged on every onCreate, so a recreated activity logs the event again.
        Analytics.logEvent("","",0,"event_app_create_ai_shown");

        new CreditManager(activity);

        // Placeholders so the fields are never null before the database callbacks arrive.
        userDetail = new UserDetail();
        planDetail = new PlanDetail();

        userTask = new UserAsyncTask(activity, this);
        planTask = new PlanAsyncTask(activity, this);

        LinearLayoutCompat llHeader = findViewById(R.id.llHeader);
        toolbar = findViewById(R.id.toolbar);

        ImageView imvCrown = findViewById(R.id.imvCrown);

        imvCrown.setOnClickListener(AIGenActivity.this);

        toolbar.setTitle("" + getResources().getString(R.string.label_create_page_heading));

        setSupportActionBar(toolbar);
        // After setSupportActionBar the toolbar acts as the action bar, and its up arrow arrives
        // in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Academic builds skip both database fetches, because AcademicWriteFragment takes only
        // topic and type.
        if(getResources().getString(R.string.app_name).contains("Academic")){
            showGenerator(new AcademicWriteFragment(topic, type));
        }
        else {
            // Starts the fetch chain; the container stays empty until both fetches finish and
            // onPlanTaskCallback runs.
            userTask.new FetchUserFromDB().execute();
        }
    }

    /**
     * Replaces whatever fmContainerCE holds and records the transaction on the back stack, named
     * by the fragment's toString; commit throws IllegalStateException if the activity state has
     * already been saved.
     */
    public final void showGenerator(Fragment fragment1) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fmContainerCE, fragment1);
        fragmentTransaction.addToBackStack("" + fragment1);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the options menu is shown, without inflating a menu resource here.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through the overridden onBackPressed, so it behaves exactly like the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        } else if (item.getItemId() == R.id.menu_feedbacks) {
            AppUtils.sendFeedback(activity);
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the crown image is registered with this listener in onCreate.
        int id = v.getId();

        if (id == R.id.imvCrown) {

            Analytics.logEvent("","",0,"event_app_ai_result_header_crown_pressed");

            // When premium_available is false, the press is only logged and nothing opens.
            if(getResources().getBoolean(R.bool.premium_available)){
                Intent printIntent = new Intent(activity, PaywallActivity.class);
                // Opens the paywall with request code 100.
                startActivityForResult(printIntent, 100);
            }

        }

    }

    /**
     * Second step of the chain: expects a non-null user, whose id selects the plan to load; the
     * uid argument is not used.
     */
    @Override
    public final void onUserTaskCallback(long uid, UserDetail user) {
        userDetail = user;
        planTask.new FetchLatestPlanFromDB(userDetail.id).execute();
    }

    // Picks the generator screen that matches the app name of the current build.
    @Override
    public final void onPlanTaskCallback(long uid, PlanDetail plans) {

        // Any exception while building or showing the fragment is swallowed, which leaves the
        // container empty.
        try {
            planDetail = plans;
            // A plain Fragment is kept and shown when the app name matches none of the checks
            // below.
            Fragment fragment = new Fragment();
            // The checks are substring tests run in order, so the first match wins; for example,
            // "Prompt" beats every other word, a name with both "Book" and "Summary" gets
            // BookSummaryFragment because "Book" is tested first, and "E-Book" is tested before
            // "Book".
            if(getResources().getString(R.string.app_name).contains("Prompt")){
                fragment = new PromptFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Academic")){
                fragment = new AcademicWriteFragment(topic, type);
            }else if(getResources().getString(R.string.app_name).contains("Question")){
                fragment = new WriteForMeFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Advisor")){
                fragment = new AdvisorFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Legal")){
                // A title containing "Case" is chosen before any topic is checked.
                if(title.contains("Case")){
                    fragment = new CaseSummarizerFragment(topic, type, userDetail, planDetail);
                }else if(topic.replace("\n","").equals("Criminal Charges")){
                    // These topic-specific legal fragments take only topic and type, not the user
                    // or the plan.
                    fragment = new CriminalChargesFragment(topic, type);
                }else if(topic.replace("\n","").equals("Employment Contract")){
                    fragment = new EmploymentContractFragment(topic, type);
                }else if(topic.replace("\n","").equals("Lease Agreement")){
                    fragment = new LeaseAgreementFragment(topic, type);
                }else if(topic.replace("\n","").equals("Property Ownership")){
                    fragment = new PropertyOwnershipFragment(topic, type);
                }else if(topic.replace("\n","").equals("Non-Criminal Certificate")){
                    fragment = new NonCriminalCertificateFragment(topic, type);
                }else{
                    fragment = new LegalDocFragment(topic, type, userDetail, planDetail);
                }
            }else if(getResources().getString(R.string.app_name).contains("E-Book")){
                // In E-Book builds, type 8 gives the outline, type 9 an article, and any other
                // type the full e-book.
                if(type==8){
                    fragment = new EBookOutlineFragment(topic, type, userDetail, planDetail);
                }  else if(type==9){
                    fragment = new ArticleFragment(topic, type, userDetail, planDetail);
                } else {
                    fragment = new EbookFragment(topic, type, userDetail, planDetail);
                }
            }else if(getResources().getString(R.string.app_name).contains("Lyric")){
                fragment = new LyricsFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Proposal")){
                fragment = new ProposalFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Novel")||getResources().getString(R.string.app_name).contains("Story")){
                // In Novel or Story builds, type 4 gives character development, whose constructor
                // takes no topic.
                if(type==4){
                    fragment = new CharacterDevFragment(type, userDetail, planDetail);
                }else{
                    fragment = new AiStoryFragment(topic, type, userDetail, planDetail);
                }
            }else if(getResources().getString(R.string.app_name).contains("Script")){
                fragment = new ScriptFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Poetry")){
                fragment = new PoetryFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Code")){
                fragment = new CodeFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Cover")){
                fragment = new CoverLetterFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Paragraph")){
                // In Paragraph builds, type 7 gives the rewrite screen and type 10 the blog
                // writer, so one build can reach three generators.
                if(type==7){
                    fragment = new RewriteFragment(topic, type, userDetail, planDetail);
                }else if(type==10){
                    fragment = new WriteBlogFragment(topic, type, userDetail, planDetail);
                }else{
                    fragment = new ParagraphFragment(topic, type, userDetail, planDetail);
                }

            }else if(getResources().getString(R.string.app_name).contains("Description")){
                fragment = new DescriptionFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Bio")){
                fragment = new BioGeneratorFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Dream")){
                fragment = new DreamInterpreterFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Jokes")){
                fragment = new AiJokesFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Newsletter")){
                fragment = new NewsletterFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Rewrite")){
                fragment = new RewriteFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Blog")){
                fragment = new WriteBlogFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Email")){
                fragment = new EmailFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Meal")){
                fragment = new MealPlannerFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Budget")){
                fragment = new BudgetPlannerFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Hashtag")){
                fragment = new AiHashtagFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Tweet")){
                fragment = new TweetFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Translator")){
                fragment = new TranslatorFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Recipe")){
                fragment = new RecipeFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Book")){
                fragment = new BookSummaryFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Course")){
                fragment = new CourseCreatorFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Prayer")){
                fragment = new PrayerFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Message")){
                fragment = new MessageWriterFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Travel")){
                fragment = new TravelPlanFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Workout")){
                fragment = new WorkoutPlannerFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Essay")){
                fragment = new AiEssayFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Smart") || getResources().getString(R.string.app_name).contains("Chat")){
                fragment = new SmartChatFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Quote")){
                fragment = new QuoteFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Summary")){
                fragment = new SummaryFragment(topic, type, userDetail, planDetail);
            }else if(getResources().getString(R.string.app_name).contains("Content")){
                fragment = new SocialMediaFragment(topic, type, userDetail, planDetail);
            }

            // Runs for every branch, including the placeholder Fragment when nothing matched.
            showGenerator(fragment);

        }catch (Exception e){
        }
    }
}
