/*
 * Collects text and a target language and builds a translation prompt, which it passes with the
 * raw text to openResponseScreen. onCreateView inflates the form, takes over the activity's
 * toolbar and write button, relabels the button and loads the credit count. It also fills the
 * language dropdown from a string array, with the first entry preselected. Dropdown picks go to
 * LanguageSelectListener with kind 14. Typed text is read only in onClick, which validates, checks
 * credits for users who are not premium, and then builds the prompt.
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

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.obvoro.LanguageSelectListener;
import appsupport.CreditManager;
import model.OptionItem;
import app.chat.ui.DropdownAdapter;

public class TranslatorFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public AutoCompleteTextView languageSelector;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public TextInputEditText keyPointsInput;
    public TextInputLayout keyPointsLayout;
    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public UserDetail user;
    public PlanDetail plan;
    public String language;
    /**
     * Zero means not yet loaded. onCreateView fills it only while it is 0, and onClick treats 0 as
     * no credits left for users who are not premium.
     */
    public int credits = 0;
    /**
     * Text to translate. onClick stores the box's content here and onCreateView writes it back, so
     * a recreated view keeps the last submitted text.
     */
    public String text;
    public ArrayList languageOptions;
    public View rootView;
    public boolean valid = true;
    public DropdownAdapter languageAdapter;
   
    public CreditManager creditHelper;

    /**
     * Passed unchanged to openResponseScreen. The toolbar title does not depend on it.
     */
    public int mode = 0;
    public TranslatorFragment() {
        text = language = "";
    }
    /**
     * onClick reads user.is_premium once the form is valid, so user must not be null.
     */
    public TranslatorFragment(String text, int mode, UserDetail user, PlanDetail plan) {
        language = "";
        this.text = text;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag_ai_translator, container, false);
        creditHelper = new CreditManager(getActivity());

        // Toolbar and button come from the hosting activity and are shared. Reassigning the
        // listener and button text here makes this fragment the one that handles clicks.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelector = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        toolbar.setTitle(""+getResources().getString(R.string.label_home_create_ai));
        writeButton.setVisibility(View.VISIBLE);
        writeButton.setText(""+getResources().getString(R.string.label_translate_button));

        FormUtils.setEditText(new StringBuilder(""), text, keyPointsInput);
        keyPointsLayout.setHint(""+getResources().getString(R.string.label_enter_text_to_translate));

        languageSelector.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credits come from the plan when one was passed in, otherwise from CreditManager, and
        // only while credits is still 0.
        if (plan == null) {
            if (credits == 0) {
                credits = creditHelper.getAvailableCredits();
            }

        } else {
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }

        String[] list2 = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for(int i = 0; i < list2.length; i++){
            OptionItem optionItem = new OptionItem();
            optionItem.text = list2[i];
            languageOptions.add(optionItem);
        }
        languageSelector.setOnItemClickListener(new LanguageSelectListener(this, 14));
        // The first array entry is the default language, so the array needs at least one entry.
        // Every new view resets language to it.
        language = ((OptionItem) languageOptions.get(0)).text;
        FormUtils.setAutoCompleteText(new StringBuilder(""), language, languageSelector, false);
        if (languageOptions != null && languageOptions.size() > 0) {
            // The first view builds the adapter. A later view on the same instance reattaches it
            // and asks it to refresh.
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
                languageSelector.setAdapter(languageAdapter);
            } else {
                languageSelector.setAdapter(languageAdapter);
                languageSelector.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {
            text = FormUtils.getText(keyPointsInput);
            // valid starts true on each click, so only this attempt's empty fields can block the
            // prompt.
            valid = true;
            if (text.length() == 0) {
                keyPointsInput.setError("Please provide text of which you want to translate");
                valid = false;
            }
            // When the other-language box is shown, its text replaces the dropdown pick. If it is
            // empty, the language check below sets valid to false.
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
                // Premium users skip the credit check. Others with credits at 0 go to the premium
                // screen, and no prompt is built.
                if (!user.is_premium) {
                    if (plan != null) {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }  else {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }
                // Example: text "good morning" with other language typed as French gives
                // "Translate this good morning into French". The text itself is also passed on
                // with the mode.
                String prompt = "Translate this "+text+" into "+language;
                openResponseScreen(mode, prompt, text);
            }
        }
    }

}
