/*
 * Builds a free-form AI writing form: the user enters what to write and picks a tone and a
 * language, and the write button turns these into a short prompt. onCreateView binds the views and
 * loads the credit count. It fills both dropdowns from string arrays with the first entry
 * preselected and attaches RewriteToneItemClickListener with kind 0 for tone and 1 for language;
 * the listener edits this fragment's selection fields directly. onClick validates the form, sends
 * non-premium users with 0 credits to the premium screen, and otherwise calls openResponseScreen.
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

public class SmartChatFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    /**
     * Holds the request text. The constructor supplies a default, and each click replaces it from
     * keyPointsInput.
     */
    public String keyPoints = "";
    public String selectedTone = "";
    public String selectedLanguage = "";
    /**
     * availableCredits is loaded in onCreateView only while it is 0. contentType is passed
     * unchanged to openResponseScreen.
     */
    public int availableCredits = 0, contentType = 0;
    public UserDetail user;
    public PlanDetail plan;

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;

    public TextInputEditText keyPointsInput;
    public TextInputLayout toneLayout, otherToneLayout;
    public AutoCompleteTextView toneDropdown;
    public TextInputEditText otherToneInput;
    /**
     * Raw list of OptionItem, rebuilt on each view creation. The item listener reads from it by
     * click position.
     */
    public ArrayList toneItems;
    public DropdownAdapter toneAdapter;
    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputEditText otherLanguageInput;
    public ArrayList languageItems;
    public DropdownAdapter languageAdapter;
    public boolean inputValid = true;

    public CreditManager creditManager;

    public SmartChatFragment() {
    }

    /**
     * user must be non-null before the write button is pressed, because onClick reads
     * user.is_premium. A null plan means credits come from CreditManager.
     */
    public SmartChatFragment(String option1, int contentType, UserDetail user, PlanDetail plan) {
        this.keyPoints = option1;
        this.contentType = contentType;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_smart_chat, container, false);

        creditManager = new CreditManager(getActivity());
        // The toolbar and button are looked up in the activity. Registering this fragment below
        // replaces any earlier click listener on that shared button.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        TextInputLayout keyPointLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        writeButton.setVisibility(View.VISIBLE);
        FormUtils.setDefaultText(new StringBuilder(), keyPoints, keyPointsInput);

        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credits load only while the field is 0: from CreditManager with no plan, otherwise from
        // plan.available_credit. For example, a plan with available_credit 3 gives 3.
        if(plan == null) {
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
        toneDropdown.setOnItemClickListener(new RewriteToneItemClickListener(this, 0));

        // Preselects the first tone. The array must be non-empty because get(0) runs before the
        // size check.
        selectedTone = ((OptionItem) toneItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(), selectedTone, toneDropdown, false);

        // The adapter is built on first creation and rebuilt for each later view creation.
        if (toneItems != null && toneItems.size() > 0) {
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneItems);
                toneDropdown.setAdapter(toneAdapter);
            }
            else {
                // A fresh adapter binds the dropdown to the new toneItems list, the same list the
                // listener reads by position.
                toneAdapter = new DropdownAdapter(getActivity(), toneItems);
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
        languageDropdown.setOnItemClickListener(new RewriteToneItemClickListener(this, 1));

        selectedLanguage = ((OptionItem) languageItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(), selectedLanguage, languageDropdown, false);

        if (languageItems != null && languageItems.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
                languageDropdown.setAdapter(languageAdapter);
            }
            else {
                // As for tone, the new adapter keeps the displayed order in step with
                // languageItems.
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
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
            // Only the request text is read here. The selections come from onCreateView or from
            // the item listener.
            keyPoints = FormUtils.getText(keyPointsInput);

            inputValid = true;

            if(keyPoints.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                inputValid = false;
            }
            // An empty "other" entry leaves selectedTone empty, so the check after this block both
            // marks toneLayout and clears inputValid.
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

            // Non-premium users continue only while availableCredits is non-zero.
            if(inputValid) {
                // Non-premium users without credits get the premium screen
                if(!user.is_premium){
                    // Both branches apply the same test: at 0 credits a non-premium user goes to
                    // openPremiumRedirect and nothing is generated.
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
                // Example: text "poem about rain", tone "Friendly" and language "English" give
                // "write a poem about rain & keep the tone Friendly & keep the language English".
                prompt.append("write a " + keyPoints + " & keep the tone " + selectedTone + " & keep the language " + selectedLanguage);

                // The raw request text is passed along with the built prompt.
                openResponseScreen(contentType, prompt.toString(), keyPoints);
            }
        }
    }
}
