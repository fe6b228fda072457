/*
 * Builds a form that asks for a character sketch from a name, free-text details and a language
 * chosen in a dropdown, with a separate text field that takes over when the choice is "other".
 * onCreateView inflates the layout and gives this fragment the host activity's toolbar and submit
 * button. It also loads a credit count and fills the dropdown from a string array. onClick reads
 * the fields, marks empty ones with errors and stops non-premium users who have no credits.
 * Otherwise it builds one prompt sentence and passes it, with the mode, to openResponseScreen.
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
import app.obvoro.LanguageSelectListener;
import model.OptionItem;
import app.chat.ui.DropdownAdapter;
import androidx.core.content.ContextCompat;
import appsupport.CreditManager;

import java.util.ArrayList;

public class CharacterDevFragment extends ObvoRoBaseFragment implements View.OnClickListener
{
    public View rootView;
    public TextInputEditText charNameInput;
    public TextInputEditText charDetailsInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    /**
     * Passed unchanged to openResponseScreen; nothing in this class branches on it.
     */
    public int mode;
    public String charName = "";
    public String charDetails = "";
    public String language = "";

    public DropdownAdapter languageAdapter;
    public ArrayList languageOptions;

    public Toolbar toolbar;
    public AppCompatButton submitButton;

    /**
     * Reset to true at the start of each onClick, and any failed check sets it to false; only its
     * value after all checks decides whether a prompt is sent.
     */
    public boolean inputValid = true;
    public CreditManager creditCounter;

    public UserDetail user;
    public PlanDetail plan;
    /**
     * Zero means both "not loaded yet" and "none left": onCreateView fetches the count again while
     * it is zero, and onClick treats zero as no credits.
     */
    public int credits = 0;

    public CharacterDevFragment() {}

    /**
     * onClick reads user.is_premium once the fields pass, so user must be non-null before a valid
     * submit.
     */
    public CharacterDevFragment(int mode, UserDetail user, PlanDetail plan)
    {
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_ai_char_dev, container, false);

        creditCounter = new CreditManager(getActivity());

        // The toolbar and the submit button are looked up on the host activity, not in this
        // fragment's layout, so they are the same views that EmailFragment binds.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);

        TextInputLayout characterNameLayout = (TextInputLayout) rootView.findViewById(R.id.tilCharName);
        charNameInput = (TextInputEditText) rootView.findViewById(R.id.eTextCharName);
        TextInputLayout characterDetailLayout = (TextInputLayout) rootView.findViewById(R.id.tilCharDetails);
        charDetailsInput = (TextInputEditText) rootView.findViewById(R.id.eTextCharDetails);
        languageLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);

        // Replaces any earlier listener, so the next tap goes to whichever fragment created its
        // view last.
        submitButton.setOnClickListener(this);

        toolbar.setTitle(getResources().getString(R.string.label_char_dev) + "");
        submitButton.setVisibility(View.VISIBLE);

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // With a plan the count comes from plan.available_credit, otherwise from CreditManager; a
        // nonzero value from an earlier pass on the same instance is kept.
        if (plan == null) {
            if (credits == 0) {
                credits = creditCounter.getAvailableCredits();
            }
        }
        else
        {
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }

        //Dropdown selection
        String[] languages = getResources().getStringArray(R.array.ai_create_section_language_list);
        // One OptionItem for each string, in array order, so a dropdown position equals an array
        // index.
        languageOptions = new ArrayList();

        for (int i = 0; i < languages.length; i++) {
            OptionItem item = new OptionItem();
            item.text = languages[i];
            languageOptions.add(item);
        }

        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 5));

        // Selects the first language on every onCreateView, which drops an earlier choice when the
        // view is rebuilt; get(0) needs the array to be non-empty.
        language = ((OptionItem)languageOptions.get(0)).text;
        FormUtils.setDropdownValue(new StringBuilder(""), language, languageDropdown, false);

        // The adapter is created once per fragment instance; a later pass sets it on the new
        // dropdown and refreshes it, and it keeps the list it was built with.
        if(languageOptions != null && languageOptions.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
                languageDropdown.setAdapter(languageAdapter);
            }
            else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public final void onClick(View v)
    {
        if(v.getId() == R.id.btnWriteForMe)
        {
            charName = FormUtils.readInput(charNameInput);
            charDetails = FormUtils.readInput(charDetailsInput);
            inputValid = true;

            if(charName.length() == 0)
            {
                charNameInput.setError("Please provide key points");
                inputValid = false;
            }

            if(charDetails.length() == 0)
            {
                charDetailsInput.setError("Please provide key points");
                inputValid = false;
            }

            // A visible other-language field overrides the dropdown value. A blank entry marks
            // that field, and the empty-language check below then clears inputValid.
            if(otherLanguageLayout.getVisibility() == View.VISIBLE){
                language = FormUtils.readInput(otherLanguageInput);
                if(language.length() == 0){
                    otherLanguageInput.setError("Please enter other language here");
                }
            }

            if(language.length() == 0){
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }

            if(inputValid)
            {
                // Premium users skip the credit check. Other users, with or without a plan, are
                // sent to openPremiumRedirect when credits is zero, and nothing is submitted.
                if(!user.is_premium)
                {
                    if(plan != null)
                    {
                        if (credits == 0)
                        {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    else
                    {
                        if(credits == 0)
                        {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // For the name Ava, the details "a retired pilot" and the language English this
                // reads "Develop a Character Sketch for the character a retired pilot & character
                // name is Ava & keep the language English".
                String prompt = "Develop a Character Sketch for the character " + charDetails + " & character name is " + charName + " & keep the language " + language;

                openResponseScreen(mode, prompt, charDetails);
            }
        }
    }
}
