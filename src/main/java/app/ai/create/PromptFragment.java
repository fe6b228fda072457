/*
 * Collects a request for a set of reusable prompt templates: a required subject and a language
 * picked from a dropdown or typed into an other-language field when that field's layout is
 * visible. onCreateView inflates the form, makes this fragment the handler of the activity's
 * shared submit button, loads the credit balance and preselects the first language. onClick
 * validates, stops non-premium users with no credit and passes the built request to
 * openResponseScreen from the base fragment. The String fields carry the current values between
 * the two methods.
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
import appsupport.CreditManager;
import model.OptionItem;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class PromptFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    public TextInputLayout promptForLayout;
    public TextInputEditText promptForInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public CreditManager creditCounter;
    public UserDetail user;
    public PlanDetail plan;
    public DropdownAdapter languageAdapter;
    public ArrayList<OptionItem> languageItems;
    public int itemId = 0;
    /**
     * Starts as the constructor's value and is written back into the field by each onCreateView,
     * so the last submitted subject reappears on a rebuilt view.
     */
    public String promptFor = "";
    public String language = "";
    /**
     * Zero serves both as not yet loaded and as no credit left.
     */
    public int availableCredit = 0;
    public boolean valid = true;

    public PromptFragment() {
    }

    /**
     * user has to be non-null before a submit, because onClick reads user.is_premium directly.
     */
    public PromptFragment(String promptFor, int itemId, UserDetail user, PlanDetail plan) {
        this.promptFor = promptFor;
        this.itemId = itemId;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWriteForMe:
                promptFor = FormUtils.getText(promptForInput);
                // Reset on each click so an earlier failure does not block a corrected form.
                valid = true;

                if (promptFor.length() == 0) {
                    promptForInput.setError("Please provide product name");
                    valid = false;
                }

                // A visible other-language field replaces the dropdown value; left blank it gives
                // "", which the next check rejects with an error on the dropdown layout too.
                if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                    language = FormUtils.getText(otherLanguageInput);
                    if (language.length() == 0) {
                        otherLanguageInput.setError("Please enter other language here");
                    }
                }
                if (language.length() == 0) {
                    languageLayout.setError("Please select at least one");
                    valid = false;
                }

                if (valid) {
                    // A non-premium user with availableCredit of 0 is redirected and nothing is
                    // sent, with or without a plan; premium users skip the gate. The balance is
                    // not changed here.
                    if (!user.is_premium) {
                        if (plan != null) {
                            if (availableCredit == 0) {
                                openPremiumRedirect();
                                return;
                            }
                        }
                        if (availableCredit == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    // The subject and language are placed around fixed wording that asks for
                    // several variations with bracketed slots for user details.
                    String prompt = "create a prompts for " + promptFor + " & add some variation in prompts & create brackets where user input details needs to be added has context menu & keep language " + language;
                    // The subject, not key points, is the third argument in this form.
                    openResponseScreen(itemId, prompt, promptFor);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_prompt, container, false);
        creditCounter = new CreditManager(getActivity());
        // The toolbar and button come from the host activity, so setOnClickListener replaces the
        // button's earlier handler and routes its clicks here.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        promptForLayout = rootView.findViewById(R.id.tilPromptFor);
        promptForInput = rootView.findViewById(R.id.eTextPromptFor);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        submitButton.setOnClickListener(this);
        toolbar.setTitle(getResources().getString(R.string.label_home_create_ai) + "");
        submitButton.setVisibility(View.VISIBLE);
        FormUtils.setEditText(new StringBuilder(""), promptFor, promptForInput);
        // The hint is set in code rather than taken from the layout.
        promptForLayout.setHint("Create Prompt For");
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Load the remaining credit once, from the plan if there is one
        if (plan == null) {
            // A nonzero balance from an earlier view is kept; a zero balance is read again.
            if (availableCredit == 0) {
                availableCredit = creditCounter.getCredit();
            }
        } else {
            if (availableCredit == 0) {
                availableCredit = plan.available_credit;
            }
        }

        String[] defaultLanguages = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageItems = new ArrayList<>();
        for (int i = 0; i < defaultLanguages.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = defaultLanguages[i];
            languageItems.add(optionItem);
        }
        // The listener is built with this fragment and the value 13; the prayer form uses 12 with
        // the same class.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 13));
        // The first language becomes the default on every view creation, so language is non-empty
        // at submit unless a visible other-field replaces it.
        language = languageItems.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        if (languageItems != null && languageItems.size() > 0) {
            // The adapter field persists across view recreation. Later builds reattach and refresh it.
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }
        return rootView;
    }
}
