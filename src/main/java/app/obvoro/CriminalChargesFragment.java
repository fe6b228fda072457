/*
 * Builds a criminal-charges form, collects eight free-text details plus a language, and hands a
 * composed prompt to the inherited openAiResult. onCreateView inflates the layout, logs a
 * page-shown event, sets the toolbar title, binds every input and fills the language dropdown from
 * a string array, with the first entry as the default. Language picks arrive through a
 * LanguageSelectListener built with selector 0. That listener writes straight into the public
 * language, languages, languageInput and otherLanguageLayout fields, so those must stay public and
 * keep their names. onClick then reads the fields, checks the language, checks the free quota and
 * sends the prompt.
 */
package app.obvoro;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.app.ai.book.summary.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import appsupport.Analytics;
import model.OptionItem;
import app.assistant.ui.AssistantFragment;
import app.chat.ui.DropdownAdapter;
import androidx.core.content.ContextCompat;

/**
 * The public fields double as state shared with LanguageSelectListener. The *Text strings hold the
 * values read on the last button press. language stays empty after an "Other" pick until the
 * other-language field is read.
 */
public final class CriminalChargesFragment extends AssistantFragment implements View.OnClickListener {

    public View rootView;
    public String category = "";
    public int typeId = 0;
    public EditText defendantNameInput;
    public EditText offenseDescInput;
    public EditText dateTimeInput;
    public EditText locationInput;
    public EditText arrestDetailsInput;
    public EditText witnessNameInput;
    public EditText lawyerDetailsInput;
    public EditText courtJurisdictionInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageInput;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public ArrayList languages;
    public String defendantText = "";
    public String offenseText = "";
    public String dateTimeText = "";
    public String locationText = "";
    public String arrestDetailsText = "";
    public String witnessNameText = "";
    public String lawyerDetailsText = "";
    public String courtJurisdictionText = "";
    public String language = "";
    public boolean inputValid = true;

    public DropdownAdapter adapter;

    /**
     * category serves as the analytics label, the toolbar title and part of the prompt; typeId is
     * only passed on to openAiResult.
     */
    public CriminalChargesFragment(String category, int typeId) {
        this.category = category;
        this.typeId = typeId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_cat_criminal_charges, container, false);
        String category1 = category;
        // The event is logged under the raw category. The toolbar title below strips line breaks
        // only for display, e.g. "Criminal\nCharges" shows as "CriminalCharges", while the prompt
        // keeps the raw value.
        Analytics.logEvent(category1, "", 0, "event_app_cat_page_shown");
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle(category1.replace("\n", ""));
        defendantNameInput = rootView.findViewById(R.id.eTextDefendantName);
        offenseDescInput = rootView.findViewById(R.id.eTextOffenseDesc);
        dateTimeInput = rootView.findViewById(R.id.eTextDateTime);
        locationInput = rootView.findViewById(R.id.eTextLocation);
        arrestDetailsInput = rootView.findViewById(R.id.eTextArrestDetails);
        witnessNameInput = rootView.findViewById(R.id.eTextWitnessName);
        lawyerDetailsInput = rootView.findViewById(R.id.eTextLawyerDetails);
        courtJurisdictionInput = rootView.findViewById(R.id.eTextCourtJurisdiction);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageInput = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        rootView.findViewById(R.id.btnGenCC).setOnClickListener(this);
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        // Each string in the array becomes one OptionItem, in array order, so a dropdown position
        // maps straight to an index in languages.
        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList();
        for (int i = 0; i < languageList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = languageList[i];
            languages.add(optionItem);
        }
        // Selector 0 makes the shared listener cast this fragment to CriminalChargesFragment; any
        // other value would make it cast to a different class.
        languageInput.setOnItemClickListener(new LanguageSelectListener(this, 0));
        // The first array entry is the default language, which requires the array to hold at least
        // one string.
        language = ((OptionItem) languages.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageInput, false);
        // If the view is rebuilt while the adapter is kept, a new adapter over the new languages
        // list is set on the new dropdown and a redraw is requested.
        if (languages != null && languages.size() > 0) {
            if (adapter == null) {
                adapter = new DropdownAdapter(getActivity(), languages);
                languageInput.setAdapter(adapter);
            } else {
                adapter = new DropdownAdapter(getActivity(), languages);
                languageInput.setAdapter(adapter);
                languageInput.invalidate();
                adapter.notifyDataSetChanged();
            }
        }
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnGenCC) {
            // All eight fields are read on each press and none is checked for content; whatever is
            // read goes into the prompt.
            defendantText = FormUtils.readText(defendantNameInput);
            offenseText = FormUtils.readText(offenseDescInput);
            dateTimeText = FormUtils.readText(dateTimeInput);
            locationText = FormUtils.readText(locationInput);
            arrestDetailsText = FormUtils.readText(arrestDetailsInput);
            witnessNameText = FormUtils.readText(witnessNameInput);
            lawyerDetailsText = FormUtils.readText(lawyerDetailsInput);
            courtJurisdictionText = FormUtils.readText(courtJurisdictionInput);
            // The other-language field is visible only after "Other" was picked, which also
            // cleared language; the text typed there then replaces language.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.readTrimmedText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            // Reset on every press, so a failed earlier check never blocks a later valid one.
            inputValid = true;
            // Example: "Other" picked and the field left blank gives language "", so the field
            // error and the layout error are both shown and nothing is sent.
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }
            if (inputValid) {
                // Non-premium users are sent to the premium page when freeCount is 0.
                if (!user.is_premium) {
                    if (plan != null) {
                        if (freeCount == 0) {
                            openWriteForMePremiumRedirect();
                            return;
                        }
                    } else if (freeCount == 0) {
                        openWriteForMePremiumRedirect();
                        return;
                    }
                }
                // Each label is followed by its value and the pairs are joined by " & ". The
                // prompt ends with the language, e.g. "... Court jurisdiction X & keep the
                // language English". category goes in with any line breaks intact.
                String prompt = "Draft a Sample Legal Document for " + category + " using following details " +
                        "Defendant's full name " + defendantText + " & " +
                        "Offense description " + offenseText + " & " +
                        "Date and time of the offense " + dateTimeText + " & " +
                        "Location of the offense " + locationText + " & " +
                        "Arrest details " + arrestDetailsText + " & " +
                        "Witness names " + witnessNameText + " & " +
                        "Lawyer's details " + lawyerDetailsText + " & " +
                        "Court jurisdiction " + courtJurisdictionText + " & " +
                        "keep the language " + language;
                // Only the title argument has line breaks removed, matching the toolbar.
                openAiResult(typeId, prompt, category.replace("\n", ""));
            }
        }
    }
}
