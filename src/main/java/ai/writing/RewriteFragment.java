/*
 * Builds a form for rewriting a piece of text with an AI request. onCreateView binds the
 * fragment's own inputs and the activity's toolbar and write button. It fills the tone and
 * language dropdowns from string arrays, preselects each list's first entry, and registers
 * ToneLanguageSelectListener with kind 0 for tone and 1 for language. onClick reads and validates
 * the form, sends non-premium users with 0 credits to the premium screen, and otherwise passes a
 * composed prompt to openResponseScreen.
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

public class RewriteFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    /**
     * Holds the text to rewrite. The constructor's first argument sets it, and each press of the
     * write button overwrites it from rewriteInput.
     */
    public String rewriteText = "";
    public String keyPoints = "";
    public String selectedTone = "";
    public String selectedLanguage = "";
    /**
     * availableCredits stays 0 until onCreateView loads it, and it is reloaded there only while it
     * is still 0. contentType picks the toolbar title (7 gives the rewriter label) and is passed
     * unchanged to openResponseScreen.
     */
    public int availableCredits = 0, contentType = 0;
    public UserDetail user;
    public PlanDetail plan;

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;

    public TextInputLayout rewriteLayout;
    public TextInputEditText rewriteInput;
    public TextInputLayout keyPointsLayout;
    public TextInputEditText keyPointsInput;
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
    /**
     * Reset to true at the start of every click, so a failed attempt does not block the next one.
     */
    public boolean inputValid = true;

    public CreditManager creditManager;

    /**
     * Leaves user and plan null. onClick reads user.is_premium, so a fragment built this way needs
     * user set before the write button is pressed.
     */
    public RewriteFragment() {
    }

    /**
     * option1 pre-fills the rewrite box. A null plan makes the credit count come from
     * CreditManager instead of the plan.
     */
    public RewriteFragment(String option1, int contentType, UserDetail user, PlanDetail plan) {
        this.rewriteText = option1;
        this.contentType = contentType;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_rewrite, container, false);

        creditManager = new CreditManager(getActivity());
        // The toolbar and write button belong to the hosting activity, not this layout. The
        // setOnClickListener below replaces any listener set earlier by another fragment, so the
        // fragment whose view was created last handles the button.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        writeButton = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);

        rewriteLayout = (TextInputLayout) rootView.findViewById(R.id.tilRewriteFor);
        rewriteInput = (TextInputEditText) rootView.findViewById(R.id.eTextRewrite);
        keyPointsLayout = (TextInputLayout) rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = (TextInputEditText) rootView.findViewById(R.id.eTextKeyPoints);

        toneLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherTone);

        languageLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        toolbar.setTitle("" + (contentType == 7 ?
                getResources().getString(R.string.label_create_ai_rewriter) : getResources().getString(R.string.label_home_create_ai)));

        writeButton.setVisibility(View.VISIBLE);
        // This literal hint is applied on every view creation and replaces any hint the layout
        // gives.
        rewriteLayout.setHint("Rewrite the following text:");
        keyPointsLayout.setHint(getResources().getText(R.string.label_key_points_optional));
        FormUtils.setDefaultText(new StringBuilder(), rewriteText, rewriteInput);

        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // With no plan and availableCredits 0, the count comes from CreditManager. With a plan
        // whose available_credit is 5, it becomes 5. A non-zero value kept from an earlier view
        // creation is not reloaded.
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
        // Each resource string becomes one OptionItem in array order, so a dropdown position maps
        // to the same list index.
        for (int i = 0; i < toneArray.length; i++) {
            OptionItem item = new OptionItem();
            item.text = toneArray[i];
            toneItems.add(item);
        }
        toneDropdown.setOnItemClickListener(new ToneLanguageSelectListener(this, 0));

        // get(0) runs before the size check below, so the tone array must have at least one entry
        // or this throws.
        selectedTone = ((OptionItem) toneItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(), selectedTone, toneDropdown, false);

        if (toneItems != null && toneItems.size() > 0) {
            // On a later view creation the existing adapter is attached to the new dropdown. It
            // still holds the list from the earlier creation, whose entries match toneItems
            // because both are built from the same string array.
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneItems);
                toneDropdown.setAdapter(toneAdapter);
            }
            else {
                toneDropdown.setAdapter(toneAdapter);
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
        languageDropdown.setOnItemClickListener(new ToneLanguageSelectListener(this, 1));

        // Same defaulting as for tone: the language array must be non-empty because get(0) runs
        // before the size check.
        selectedLanguage = ((OptionItem) languageItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(), selectedLanguage, languageDropdown, false);

        if (languageItems != null && languageItems.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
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
    public final void onClick(View v) {
        int clickedId = v.getId();

        if(clickedId == R.id.btnWriteForMe) {
            // The inputs are read fresh on each click. The tone and language selections carry over
            // from earlier steps rather than being read from the dropdown text.
            rewriteText = FormUtils.getText(rewriteInput);
            keyPoints = FormUtils.getText(keyPointsInput);

            inputValid = true;

            if(rewriteText.length() == 0) {
                rewriteInput.setError("Please provide rewrite for details");
                inputValid = false;
            }
            // When the "other" field is showing, its text replaces the selection. An empty entry
            // only marks this field here; the empty-selection check below then marks toneLayout
            // too and clears inputValid.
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
            // All checks run without returning early, so every empty field is marked in one click.
            if(selectedTone.length() == 0){
                toneLayout.setError("Please select at least one");
                inputValid = false;
            }
            if(selectedLanguage.length() == 0){
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }

            // A premium user always continues; any other user needs a non-zero credit count.
            if(inputValid) {
                // Non-premium users without credits get the premium screen
                if(!user.is_premium){
                    // Both branches test the same count. With or without a plan, a non-premium
                    // user holding 0 credits goes to openPremiumRedirect and no prompt is built.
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
                // Example: text "hi there", empty key points, tone "Formal" and language "English"
                // give "Rewrite the content hi there & key points are  & keep the tone Formal & …
                // write in the same detected language English".
                prompt.append("Rewrite the content " + rewriteText + " & key points are " + keyPoints + " & keep the tone " + selectedTone
                        + " & fix grammatical mistakes & make it plagiarism free & auto detect the content language & write in the same detected language "
                        + selectedLanguage);

                // The unedited input text goes along as the third argument, next to the full
                // prompt.
                openResponseScreen(contentType, prompt.toString(), rewriteText);
            }
        }
    }

}
