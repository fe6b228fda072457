/*
 * Collects employer, employee, job, pay, benefits and termination details plus a language, and
 * turns them into a prompt for the inherited openAiResult. onCreateView inflates the form, logs a
 * page-shown event, titles the toolbar and fills the language dropdown from a string array, with
 * its first entry as the default. LanguageSelectListener, created with selector 1, writes straight
 * into the public language, languages, languageInput and otherLanguageLayout fields. onClick reads
 * every field and rejects an empty language. It sends non-premium users with no free uses left to
 * the premium page, and otherwise sends the prompt.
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

public final class EmploymentContractFragment extends AssistantFragment implements View.OnClickListener {

    public View rootView;
    /**
     * Final and set once in the constructor; passed unchanged to openAiResult with each request.
     */
    public final int typeId;
    public String category = "";
    public EditText employerDetailsInput;
    public EditText employeeDetailsInput;
    public EditText jobDescInput;
    public EditText startDateInput;
    public EditText salaryInput;
    public EditText employmentTypeInput;
    public EditText benefitsInput;
    public EditText terminationTermsInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageInput;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public ArrayList languages;
    public String employerText = "";
    public String employeeText = "";
    public String jobDescText = "";
    public String startDateText = "";
    public String salaryText = "";
    public String employmentTypeText = "";
    public String benefitsText = "";
    public String terminationTermsText = "";
    public String language = "";
    public boolean inputValid = true;

    public DropdownAdapter adapter;

    public EmploymentContractFragment(String category, int typeId) {
        this.category = category;
        this.typeId = typeId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_cat_emp_contract, container, false);
        String category1 = category;
        // Logged under the raw category; the toolbar title below has line breaks removed, and its
        // empty-string prefix does not change it.
        Analytics.logEvent(category1, "", 0, "event_app_cat_page_shown");
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("" + category1.replace("\n", ""));
        employerDetailsInput = rootView.findViewById(R.id.eTextEmployerDetails);
        employeeDetailsInput = rootView.findViewById(R.id.eTextEmployeeDetails);
        jobDescInput = rootView.findViewById(R.id.eTextJobDesc);
        startDateInput = rootView.findViewById(R.id.eTextStartDate);
        salaryInput = rootView.findViewById(R.id.eTextSalary);
        employmentTypeInput = rootView.findViewById(R.id.eTextEmploymentType);
        benefitsInput = rootView.findViewById(R.id.eTextBenefits);
        terminationTermsInput = rootView.findViewById(R.id.eTextTerminationTerms);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageInput = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        rootView.findViewById(R.id.btnGenEC).setOnClickListener(this);
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        // One OptionItem is made per string in array order, so a list position equals a dropdown
        // position.
        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList();
        for (int i = 0; i < languageList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = languageList[i];
            languages.add(optionItem);
        }
        // Selector 1 ties this dropdown to the EmploymentContractFragment branch of the shared
        // listener.
        languageInput.setOnItemClickListener(new LanguageSelectListener(this, 1));
        // Defaults to the first entry, so the array must not be empty.
        language = ((OptionItem) languages.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageInput, false);
        if (languages != null && languages.size() > 0) {
            if (adapter == null) {
                adapter = new DropdownAdapter(getActivity(), languages);
                languageInput.setAdapter(adapter);
            } else {
                languageInput.setAdapter(adapter);
                languageInput.invalidate();
                adapter.notifyDataSetChanged();
            }
        }
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnGenEC) {
            employerText = FormUtils.readText(employerDetailsInput);
            employeeText = FormUtils.readText(employeeDetailsInput);
            jobDescText = FormUtils.readText(jobDescInput);
            startDateText = FormUtils.readText(startDateInput);
            salaryText = FormUtils.readText(salaryInput);
            employmentTypeText = FormUtils.readText(employmentTypeInput);
            benefitsText = FormUtils.readText(benefitsInput);
            terminationTermsText = FormUtils.readText(terminationTermsInput);
            // Only a visible other-language field overrides language. When "Other" was picked, the
            // listener had already cleared language, so leaving this field blank ends in an empty
            // language.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.readTrimmedText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            // Reset on each press so a failed earlier attempt does not block this one.
            inputValid = true;
            if (language.length() == 0) {
                // An empty language is the only thing that blocks the request; the eight detail
                // fields are not checked.
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }
            if (inputValid) {
                // When freeCount is 0, a non-premium user is sent to the premium page instead.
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
                // Here category is the first value, with no label. Each later value follows its
                // label, pairs are joined by " & ", and the prompt ends with "keep the language "
                // plus the language, e.g. "... Termination terms X & keep the language English".
                String prompt = "Create a legal document using below details " +
                        category + " & " +
                        "Employer's name and details " + employerText + " & " +
                        "Employee's full name and details " + employeeText + " & " +
                        "Job title and description " + jobDescText + " & " +
                        "Start date of employment " + startDateText + " & " +
                        "Salary or wages " + salaryText + " & " +
                        "Employment type " + employmentTypeText + " & " +
                        "Benefits " + benefitsText + " & " +
                        "Termination terms " + terminationTermsText + " & " +
                        "keep the language " + language;
                // Only the title argument has line breaks stripped; the prompt keeps category as
                // given.
                openAiResult(typeId, prompt, category.replace("\n", ""));
            }
        }
    }
}
