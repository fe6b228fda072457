/*
 * Collects a poem request through a key-points field and four dropdowns (structure, syllables per
 * line, tone, language), each paired with a free-text field that supplies the value instead of the
 * dropdown whenever its layout is visible. onCreateView inflates the form, makes this fragment the
 * handler of the activity's shared submit button, loads the credit balance and fills each dropdown
 * from a string array with its first entry preselected. onClick then re-reads the inputs,
 * validates them, stops non-premium users who have no credit, and otherwise joins the values into
 * one prompt for openResponseScreen from the base fragment. The String fields carry the current
 * choices between the two methods and outlive any single view because they live on the fragment
 * instance.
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
import app.chat.ui.DropdownAdapter;
import appsupport.CreditManager;
import model.OptionItem;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class PoetryFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    public TextInputEditText keyPointsInput;
    public TextInputLayout structureLayout;
    public AutoCompleteTextView structureDropdown;
    public TextInputLayout otherStructureLayout;
    public TextInputEditText otherStructureInput;
    public TextInputLayout syllablesLayout;
    public AutoCompleteTextView syllablesDropdown;
    public TextInputLayout otherSyllablesLayout;
    public TextInputEditText otherSyllablesInput;
    public TextInputLayout toneLayout;
    public AutoCompleteTextView toneDropdown;
    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    /**
     * Created anew on each onCreateView and read only while availableCredit is still zero.
     */
    public CreditManager creditCounter;
    public UserDetail user;
    public PlanDetail plan;
    public DropdownAdapter structureAdapter;
    public DropdownAdapter syllableAdapter;
    public DropdownAdapter toneAdapter;
    public DropdownAdapter languageAdapter;
    public ArrayList<OptionItem> structureItems;
    public ArrayList<OptionItem> syllableItems;
    public ArrayList<OptionItem> toneItems;
    public ArrayList<OptionItem> languageItems;
    /**
     * Passed unchanged to openResponseScreen; stays 0 when the no-argument constructor is used.
     */
    public int itemId = 0;
    /**
     * Holds the constructor's value until a submit overwrites it with the field's text;
     * onCreateView writes it back into the field, so a rebuilt view shows the last submitted key
     * points.
     */
    public String keyPoints = "";
    /**
     * Current value per dropdown: onCreateView resets each one to its list's first entry, and
     * onClick replaces it with the matching free-text input when that input's layout is visible.
     */
    public String structure = "";
    public String syllableCount = "";
    public String tone = "";
    public String language = "";
    /**
     * Zero serves both as not yet loaded, for onCreateView, and as no credit left, for onClick's
     * gate on non-premium users.
     */
    public int availableCredit = 0;
    /**
     * Recomputed from true on each submit; any empty required value clears it.
     */
    public boolean valid = true;

    public PoetryFragment() {
    }

    /**
     * Supplies the starting values; user has to be non-null before a submit, because onClick reads
     * user.is_premium without a check.
     */
    public PoetryFragment(String keyPoints, int itemId, UserDetail user, PlanDetail plan) {
        this.keyPoints = keyPoints;
        this.itemId = itemId;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final void onClick(View v) {
        // Only the submit button is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btnWriteForMe:
                keyPoints = FormUtils.getText(keyPointsInput);
                // Reset before checking so errors from an earlier click do not block a corrected
                // form.
                valid = true;

                // Key points are required here, unlike the optional key points of the prayer form.
                if (keyPoints.length() == 0) {
                    keyPointsInput.setError("Please provide key points");
                    valid = false;
                }

                // A visible other-field overrides the dropdown value. Left blank it sets the value
                // to "", which the later empty check turns into valid = false; a blank
                // other-structure field therefore shows an error on both the text field and
                // structureLayout.
                if (otherStructureLayout.getVisibility() == View.VISIBLE) {
                    structure = FormUtils.getText(otherStructureInput);
                    if (structure.length() == 0) {
                        otherStructureInput.setError("Please enter other type here");
                    }
                }
                if (otherSyllablesLayout.getVisibility() == View.VISIBLE) {
                    syllableCount = FormUtils.getText(otherSyllablesInput);
                    if (syllableCount.length() == 0) {
                        otherSyllablesInput.setError("Please enter other type here");
                    }
                }
                if (otherToneLayout.getVisibility() == View.VISIBLE) {
                    tone = FormUtils.getText(otherToneInput);
                    if (tone.length() == 0) {
                        otherToneInput.setError("Please enter other type here");
                    }
                }
                if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                    language = FormUtils.getText(otherLanguageInput);
                    if (language.length() == 0) {
                        otherLanguageInput.setError("Please enter other language here");
                    }
                }
                // These checks run after the overrides, so they see the final value whether it
                // came from a dropdown or an other-field.
                if (structure.length() == 0) {
                    structureLayout.setError("Please select at least one");
                    valid = false;
                }
                if (syllableCount.length() == 0) {
                    syllablesLayout.setError("Please select at least one");
                    valid = false;
                }
                if (tone.length() == 0) {
                    toneLayout.setError("Please select at least one");
                    valid = false;
                }
                if (language.length() == 0) {
                    languageLayout.setError("Please select at least one");
                    valid = false;
                }
                // Premium users skip the credit gate. A non-premium user with availableCredit of 0
                // is sent to openPremiumRedirect, with or without a plan, and the method returns
                // without building a prompt; any other balance, such as 3, lets the request
                // through. Nothing here lowers the balance.
                if (valid) {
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
                    // Joins the five values in a fixed order into one instruction; for example key
                    // points "rain", tone "calm" and language "English" end up as "...on rain ...
                    // keep the tone calm ... keep the language English".
                    String prompt = "Write a poetry on " + keyPoints + " & keep the poetic structure" + structure + " & The number of syllables for each line of verse to be" + syllableCount + " & keep the tone " + tone + " & add smileys & keep the language " + language;
                    // keyPoints is passed again as the third argument besides being embedded in
                    // the prompt.
                    openResponseScreen(itemId, prompt, keyPoints);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment returns the view and the framework adds it to
        // container.
        rootView = inflater.inflate(R.layout.frag_ai_poetry, container, false);
        creditCounter = new CreditManager(getActivity());
        // The toolbar and submit button belong to the host activity, not this layout, so
        // setOnClickListener below replaces whichever listener the button had and routes its
        // clicks to this fragment's onClick.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
        structureLayout = rootView.findViewById(R.id.tilSelectStructure);
        structureDropdown = rootView.findViewById(R.id.acSelectStructure);
        otherStructureLayout = rootView.findViewById(R.id.tilOtherStructure);
        otherStructureInput = rootView.findViewById(R.id.eTextOtherStructure);
        syllablesLayout = rootView.findViewById(R.id.tilSelectSyllables);
        syllablesDropdown = rootView.findViewById(R.id.acSelectSyllables);
        otherSyllablesLayout = rootView.findViewById(R.id.tilOtherSyllables);
        otherSyllablesInput = rootView.findViewById(R.id.eTextOtherSyllables);
        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        submitButton.setOnClickListener(this);
        toolbar.setTitle(getResources().getString(R.string.label_home_create_ai) + "");
        submitButton.setVisibility(View.VISIBLE);
        // Puts the stored key points back into the field, restoring the last submitted text on a
        // rebuilt view.
        FormUtils.setEditText(new StringBuilder(""), keyPoints, keyPointsInput);
        // Gives all four popups the same light background colour.
        structureDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        syllablesDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Load the remaining credit once, from the plan if there is one
        if (plan == null) {
            // A nonzero balance from an earlier view is kept as is; a zero balance is read again
            // on every view creation.
            if (availableCredit == 0) {
                availableCredit = creditCounter.getCredit();
            }
        } else {
            if (availableCredit == 0) {
                availableCredit = plan.available_credit;
            }
        }

        // Each string-array entry becomes one OptionItem with only its text set, in array order.
        String[] defaultStructure = getResources().getStringArray(R.array.ai_create_section_structure_list);
        structureItems = new ArrayList<>();
        for (int i = 0; i < defaultStructure.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = defaultStructure[i];
            structureItems.add(optionItem);
        }
        // Each dropdown gets its own listener carrying this fragment and a distinct index: 0 here,
        // then 1 for syllables, 2 for tone and 3 for language.
        structureDropdown.setOnItemClickListener(new ArticleDropdownListener(this, 0));
        // The first entry becomes the default on every view creation, so structure is non-empty at
        // submit unless a visible other-field replaces it.
        structure = structureItems.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), structure, structureDropdown, false);
        if (structureItems != null && structureItems.size() > 0) {
            // The adapter field outlives the view. On a later view creation the existing adapter
            // is set on the new dropdown and refreshed.
            if (structureAdapter == null) {
                structureAdapter = new DropdownAdapter(getActivity(), structureItems);
                structureDropdown.setAdapter(structureAdapter);
            } else {
                structureDropdown.setAdapter(structureAdapter);
                structureDropdown.invalidate();
                structureAdapter.notifyDataSetChanged();
            }
        }

        // Same build, default and adapter steps as for structure, using the syllable-count array.
        String[] defaultSyllables = getResources().getStringArray(R.array.ai_create_section_syllable_count_list);
        syllableItems = new ArrayList<>();
        for (int i = 0; i < defaultSyllables.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = defaultSyllables[i];
            syllableItems.add(optionItem);
        }
        syllablesDropdown.setOnItemClickListener(new ArticleDropdownListener(this, 1));
        syllableCount = syllableItems.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), syllableCount, syllablesDropdown, false);
        if (syllableItems != null && syllableItems.size() > 0) {
            if (syllableAdapter == null) {
                syllableAdapter = new DropdownAdapter(getActivity(), syllableItems);
                syllablesDropdown.setAdapter(syllableAdapter);
            } else {
                syllablesDropdown.setAdapter(syllableAdapter);
                syllablesDropdown.invalidate();
                syllableAdapter.notifyDataSetChanged();
            }
        }

        // Same sequence again for the tone array.
        String[] defaultTone = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneItems = new ArrayList<>();
        for (int i = 0; i < defaultTone.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = defaultTone[i];
            toneItems.add(optionItem);
        }
        toneDropdown.setOnItemClickListener(new ArticleDropdownListener(this, 2));
        tone = toneItems.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), tone, toneDropdown, false);
        if (toneItems != null && toneItems.size() > 0) {
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneItems);
                toneDropdown.setAdapter(toneAdapter);
            } else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        // Same sequence for the language array, which the prayer and prompt forms load too.
        String[] defaultLanguage = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageItems = new ArrayList<>();
        for (int i = 0; i < defaultLanguage.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = defaultLanguage[i];
            languageItems.add(optionItem);
        }
        languageDropdown.setOnItemClickListener(new ArticleDropdownListener(this, 3));
        language = languageItems.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        if (languageItems != null && languageItems.size() > 0) {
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
