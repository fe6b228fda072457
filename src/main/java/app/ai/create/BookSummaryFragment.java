/*
 * Collects a book title and an output language, validates both, checks the user's credits and then
 * builds a text prompt that it hands to the base class's openResponseScreen. onCreateView binds
 * the views, loads the credit count once and fills the language dropdown, whose listener writes
 * the shared language field. onClick reads that field, the credit count and the user and plan
 * given to the four-argument constructor. Because onClick dereferences user, a click only works
 * once the fragment was built through that constructor.
 */
package app.ai.create;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.obvoro.LanguageSelectListener;
import app.chat.ui.DropdownAdapter;
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class BookSummaryFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    public TextInputLayout topicLayout;
    public TextInputEditText topicInput;
    /**
     * Passed through unchanged as the first argument of openResponseScreen; nothing in this class
     * reads it otherwise.
     */
    public int requestType = 0;
    public String topic = "";
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public String language = "";
    public ArrayList<OptionItem> languageList;
    /**
     * Zero has two meanings here: in onCreateView it means "not loaded yet", so a reload is tried,
     * and in onClick it means "no credits left", which sends non-premium users to the premium
     * screen.
     */
    public int availableCredits = 0;
    public CreditManager creditManager1;
    /**
     * Reset to true at the start of each click, then cleared by any failed check, so errors from
     * an earlier click never block a later one.
     */
    public boolean inputValid = true;
    public DropdownAdapter languageAdapter;
    public UserDetail user;
    public PlanDetail plan;

    public BookSummaryFragment() {
    }

    @Override
    public final void onClick(View view) {
        // The button comes from the host activity, so the id check keeps the handler tied to that
        // one button.
        if (view.getId() == R.id.btnWriteForMe) {
            topic = FormUtils.getInputText(topicInput);
            inputValid = true;
            if (topic.length() == 0) {
                topicInput.setError("Please provide details for which you want to generate summary");
                inputValid = false;
            }
            // The other-language field is visible only after "Other" was picked in the dropdown,
            // which also cleared language; the typed text then replaces it.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getInputText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            // An empty free-text entry after "Other" leaves language empty, so this check flags
            // the dropdown too and blocks the submit; the check above only marks the field.
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }
            if (inputValid) {
                // Premium users skip the credit test entirely; non-premium users get the same
                // zero-credit test whether or not a plan is attached.
                if (user.is_premium) {
                    //write for me
                } else if (plan != null) {
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                } else {
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }
                // For topic "Dune" and language "English" this yields "Generate a long detailed
                // summary for the book Dune & keep the language English".
                String question = "Generate a long detailed summary for the book " + topic + " & keep the language " + language;
                openResponseScreen(requestType, question, topic);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.frag_ai_book_summary, container, false);

        creditManager1 = new CreditManager(getActivity());

        // The toolbar and submit button belong to the activity, not this fragment's layout, so
        // they are shared with whatever screen the activity shows.
        toolbar = getActivity().findViewById(R.id.toolbar);

        submitButton = getActivity().findViewById(R.id.btnWriteForMe);

        topicLayout = rootView.findViewById(R.id.tilTopic);
        topicInput = rootView.findViewById(R.id.eTextTopic);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        // setOnClickListener replaces any earlier listener, so the fragment whose view was created
        // last owns the shared button.
        submitButton.setOnClickListener(this);

        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        submitButton.setVisibility(View.VISIBLE);

        // Puts the topic passed to the constructor back into the input each time the view is
        // rebuilt.
        FormUtils.setInputText(new StringBuilder(), topic, topicInput);
        topicLayout.setHint("Generate Summary of");

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        // The count is read only while it is still zero, from the plan when there is one and from
        // CreditManager otherwise.
        if (plan == null) {
            if (availableCredits == 0) {
                availableCredits = creditManager1.getAvailableCredits();
            }
        } else {
            if (availableCredits == 0) {
                availableCredits = plan.available_credit;
            }
        }

        //language dropdown
        String[] str3 = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i = 0; i < str3.length; i++) {
            OptionItem item3 = new OptionItem();
            item3.text = str3[i];
            languageList.add(item3);
        }
        // The listener gets this fragment and a fixed id; it updates language and the
        // other-language field when an item is picked.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 6));
        // Each view rebuild resets the choice to the first entry, so the string array must hold at
        // least one item or get(0) throws.
        language = languageList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), language, languageDropdown, false);
        if (languageList != null && languageList.size() > 0) {
            // An adapter kept from an earlier view is reattached and refreshed instead of being
            // rebuilt.
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageList);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    public BookSummaryFragment(String topic, int requestType, UserDetail user, PlanDetail plan) {
        this.topic = topic;
        this.requestType = requestType;
        this.user = user;
        this.plan = plan;
    }
}
