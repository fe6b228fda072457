/*
 * Builds the form for AI tweet, tweet-reply and thread requests: contentType 11 selects reply, 12
 * selects thread, and any other value a plain tweet. onCreateView binds the views, sets the title
 * and hint from contentType, and loads the credit count. It fills the tone and language dropdowns
 * from string arrays and wires TweetToneItemClickListener to edit selectedTone and
 * selectedLanguage. onClick validates the topic and selections, sends non-premium users with 0
 * credits to the premium screen, and otherwise builds a prompt for openResponseScreen that depends
 * on contentType.
 */
package ai.writing;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.chat.ui.DropdownAdapter;
import appsupport.CreditManager;
import model.OptionItem;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TweetFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    /**
     * Holds the topic, or for contentType 11 the tweet being answered. It is read from topicInput
     * on each click.
     */
    public String topic = "";
    public String selectedTone = "";
    public String selectedLanguage = "";
    /**
     * availableCredits is loaded in onCreateView only while it is 0. contentType drives the title,
     * the hint and the opening of the prompt.
     */
    public int availableCredits = 0, contentType = 0;
    public UserDetail user;
    public PlanDetail plan;

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;

    public TextInputLayout topicLayout;
    public TextInputEditText topicInput;
    public TextInputLayout toneLayout, otherToneLayout;
    public AutoCompleteTextView toneDropdown;
    public TextInputEditText otherToneInput;
    public ArrayList toneItems;
    public DropdownAdapter toneAdapter;
    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputEditText otherLanguageInput;
    public ArrayList languageItems;
    public DropdownAdapter languageAdapter;
    public boolean inputValid = true;

    public CreditManager creditManager;

    public TweetFragment() {
    }

    /**
     * option1 pre-fills topicInput. user must be non-null before the write button is used, because
     * onClick reads user.is_premium.
     */
    public TweetFragment(String option1, int contentType, UserDetail user, PlanDetail plan) {
        this.topic = option1;
        this.contentType = contentType;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_tweet, container, false);

        creditManager = new CreditManager(getActivity());
        // These views come from the activity, so this fragment takes over the shared button's
        // click handling each time its view is created.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        writeButton = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);

        topicLayout = (TextInputLayout) rootView.findViewById(R.id.tilTopic);
        topicInput = (TextInputEditText) rootView.findViewById(R.id.eTextTopic);

        toneLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherTone);

        languageLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        // 11: tweet reply, 12: thread
        toolbar.setTitle("" + (contentType == 11 ? "AI Tweet Reply" :
                contentType == 12 ? "AI Thread" : getResources().getString(R.string.label_home_create_ai)));

        writeButton.setVisibility(View.VISIBLE);

        FormUtils.setDefaultText(new StringBuilder(), topic, topicInput);
        // Only replies get a different hint. Threads and tweets keep the layout's hint.
        if(contentType == 11)
            topicLayout.setHint("Enter tweet to generate reply");

        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // With no plan and availableCredits 0, the count comes from CreditManager. A plan with
        // available_credit 4 gives 4. A non-zero value kept from an earlier view creation is left
        // as it is.
        if(plan == null){
            if(availableCredits == 0)
                availableCredits = creditManager.getCredits();
        }
        else{
            if(availableCredits == 0)
                availableCredits = plan.available_credit;
        }

        String[] toneArray = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneItems = new ArrayList();
        for (int i = 0; i < toneArray.length; i++) {
            OptionItem item = new OptionItem();
            item.text = toneArray[i];
            toneItems.add(item);
        }
        toneDropdown.setOnItemClickListener(new TweetToneItemClickListener(this, 0));

        // The first array entry is the default, so the array must be non-empty because get(0)
        // comes before the size check.
        selectedTone = ((OptionItem) toneItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(), selectedTone, toneDropdown, false);

        // A new view gets a new adapter; a view that already has it only notifies it.
        if (toneItems != null && toneItems.size() > 0) {
            // After the view is recreated the new dropdown has no adapter yet. The second test
            // then builds one around the fresh toneItems list that the listener indexes.
            if (toneAdapter == null || toneDropdown.getAdapter() != toneAdapter) {
                toneAdapter = new DropdownAdapter(getActivity(), toneItems);
                toneDropdown.setAdapter(toneAdapter);
            }
            else {
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageItems = new ArrayList();
        for (int i = 0; i < languageArray.length; i++) {
            OptionItem item = new OptionItem();
            item.text = languageArray[i];
            languageItems.add(item);
        }
        languageDropdown.setOnItemClickListener(new TweetToneItemClickListener(this, 1));

        selectedLanguage = ((OptionItem) languageItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(), selectedLanguage, languageDropdown, false);

        if (languageItems != null && languageItems.size() > 0) {
            // Same rule as for tone: a recreated dropdown gets a new adapter over the new
            // languageItems list.
            if (languageAdapter == null || languageDropdown.getAdapter() != languageAdapter) {
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
                languageDropdown.setAdapter(languageAdapter);
            }
            else {
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        int clickedId = v.getId();

        if(clickedId == R.id.btnWriteForMe) {
            topic = FormUtils.getText(topicInput);

            // Reset on each click so only the current form decides the outcome.
            inputValid = true;

            if(topic.length() == 0) {
                topicInput.setError("Please provide key points");
                inputValid = false;
            }
            // An empty "other" tone leaves selectedTone empty, which the check below turns into a
            // toneLayout error and a false inputValid.
            if(otherToneLayout.getVisibility() == View.VISIBLE) {
                selectedTone = FormUtils.getText(otherToneInput);
                if(selectedTone.length() == 0)
                    otherToneInput.setError("Please enter other type here");
            }
            if(otherLanguageLayout.getVisibility() == View.VISIBLE) {
                selectedLanguage = FormUtils.getText(otherLanguageInput);
                if(selectedLanguage.length() == 0)
                    otherLanguageInput.setError("Please enter other language here");
            }
            if(selectedTone.length() == 0){
                toneLayout.setError("Please select at least one");
                inputValid = false;
            }
            if(selectedLanguage.length() == 0){
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }

            // Generation proceeds for premium users, or for users whose credit count is non-zero.
            if(inputValid) {
                // Non-premium users without credits get the premium screen
                if(!user.is_premium){
                    // The test is the same with or without a plan: a non-premium user at 0 credits
                    // goes to openPremiumRedirect and no prompt is built.
                    if(plan == null){
                        if(availableCredits == 0){
                            openPremiumRedirect();
                            return;
                        }
                    }
                    else{
                        if (availableCredits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                StringBuilder prompt = new StringBuilder();
                // Example: contentType 12, topic "coffee", tone "Casual" and language "English"
                // give "write a thread on coffee & keep the tone Casual & keep the output language
                // in English". contentType 11 starts with "Write a reply to this ".
                prompt.append("" + (contentType == 11 ? "Write a reply to this " :
                        contentType == 12 ? "write a thread on " : "write a tweet on ") + topic
                        + " & keep the tone " + selectedTone + " & keep the output language in " + selectedLanguage);

                // The raw topic is passed along with the prompt as the third argument.
                openResponseScreen(contentType, prompt.toString(), topic);
            }
        }
    }
}
