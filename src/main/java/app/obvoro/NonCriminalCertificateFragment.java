/*
 * Collects the applicant's name, birth date, identification, reason and jurisdiction plus a
 * language, and builds one prompt for generating a non-criminal certificate document. onCreateView
 * binds the five text fields and the language dropdown with its first entry preselected; onClick
 * reads them, requires only a non-empty language, redirects non-premium users with freeCount 0,
 * and otherwise calls openAiResult with the prompt, templateId and a newline-free subject.
 */
package app.obvoro;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.book.summary.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.chat.ui.DropdownAdapter;
import app.assistant.ui.AssistantFragment;
import androidx.core.content.ContextCompat;
import appsupport.Analytics;
import model.OptionItem;

public final class NonCriminalCertificateFragment extends AssistantFragment implements View.OnClickListener
{
    public String topic = "";
    /**
     * Passed unchanged to openAiResult as its first argument.
     */
    public final int templateId;
    public View rootView;

    public EditText applicantName;
    public EditText dateOfBirth;
    public EditText idDetails;
    public EditText reason;
    public EditText jurisdiction;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageSelect;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguage;
    public ArrayList languages;
    public DropdownAdapter languageAdapter;

    public String applicantNameText = "";
    public String dobText = "";
    public String idText = "";
    public String reasonText = "";
    public String jurisdictionText = "";
    public String languageText = "";
    public boolean valid = true;

    public NonCriminalCertificateFragment(String topic, int templateId)
    {
        this.topic = topic;
        this.templateId = templateId;
    }

    @Override
    public void onClick(View view)
    {
        // Only the generate button is handled; other clicks do nothing.
        if (view.getId() == R.id.btnGenNCC)
        {
            // valid starts true on every press, so an earlier failed attempt never blocks a later
            // one.
            valid = true;
            applicantNameText = FormUtils.readText(applicantName);
            dobText = FormUtils.readText(dateOfBirth);
            idText = FormUtils.readText(idDetails);
            reasonText = FormUtils.readText(reason);
            jurisdictionText = FormUtils.readText(jurisdiction);

            // A shown other-language box overrides the dropdown value; if it is left blank,
            // languageText is "" and the check below also flags the dropdown and sets valid false.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE)
            {
                languageText = FormUtils.readInputText(otherLanguage);
                if (languageText.length() == 0)
                {
                    otherLanguage.setError("Please enter other language here");
                }
            }

            if (languageText.length() == 0)
            {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Name, birth date, ID, reason and jurisdiction may be empty; only the language blocks
            // the request.
            if (valid)
            {
                // Free users are sent to the paywall once no free count is left
                if (!user.is_premium) {
                    // Both checks redirect the same way: any non-premium user with freeCount 0
                    // goes to openWriteForMePremiumRedirect and nothing is generated.
                    if (plan != null) {
                        if (freeCount == 0) {
                            openWriteForMePremiumRedirect();
                            return;
                        }
                    }
                    if (freeCount == 0) {
                        openWriteForMePremiumRedirect();
                        return;
                    }
                }
                // Example: topic "Police\nCertificate", name "A. B." and language "English" give
                // "...details Police\nCertificate & Applicant’s full name A. B. & ... & keep the
                // language English"; the subject becomes "PoliceCertificate".
                String msg = "Create a legal document using below details " + topic +" & Applicant’s full name " + applicantNameText + " & Date of birth " + dobText + " & Identification details " + idText + " & Reason for requesting the certificate " + reasonText + " & Jurisdiction of the certificate " + jurisdictionText +" & keep the language " + languageText;
                String subject = topic.replace("\n", "");
                openAiResult(templateId, msg, subject);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_cat_non_criminal_certificate, container, false);
        // Records the page view with the topic before any views are bound.
        Analytics.logEvent(this.topic, "", 0L, "event_app_cat_page_shown");

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // Uses the activity's toolbar, titled with the topic minus newlines.
        toolbar.setTitle("" + topic.replace("\n", ""));

        applicantName = rootView.findViewById(R.id.eTextApplicantName);
        dateOfBirth = rootView.findViewById(R.id.eTextDOB);
        idDetails = rootView.findViewById(R.id.eTextIdDetails);
        reason = rootView.findViewById(R.id.eTextReason);
        jurisdiction = rootView.findViewById(R.id.eTextJurisdiction);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelect = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguage = rootView.findViewById(R.id.eTextOtherLanguage);

        AppCompatButton btnGenMI = rootView.findViewById(R.id.btnGenNCC);
        btnGenMI.setOnClickListener(this);

        languageSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));

        // Each string in the resource array becomes one OptionItem, in the same order.
        String[] data = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList();
        for (int i = 0; i < data.length; i++) {
            OptionItem item = new OptionItem();
            item.text = data[i];
            languages.add(item);
        }
        // Picks are handled by LanguageSelectListener, given this fragment and 3.
        languageSelect.setOnItemClickListener(new LanguageSelectListener(this, 3));

        // Preselects the first language so a press without opening the dropdown still passes
        // validation; the array must not be empty, since get(0) runs here.
        languageText = ((OptionItem) languages.get(0)).text;
        FormUtils.showSelection(new StringBuilder(""), languageText, languageSelect, false);

        if (languages != null) {
            if (languages.size() > 0) {
                // The adapter is built once and afterwards set again and notified of changes.
                if (languageAdapter == null) {
                    languageAdapter = new DropdownAdapter(getActivity(), languages);
                    languageSelect.setAdapter(languageAdapter);
                } else {
                    languageSelect.setAdapter(languageAdapter);
                    languageSelect.invalidate();
                    languageAdapter.notifyDataSetChanged();
                }
            }
        }
        return rootView;
    }
}
