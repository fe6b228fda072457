/*
 * Collects lease details from eight text fields plus a language choice and turns them into one
 * prompt for generating a legal document. onCreateView binds the views, fills the dropdown from a
 * string resource and preselects its first entry; onClick reads every field, requires only a
 * non-empty language, sends non-premium users with no free count to the paywall and otherwise
 * passes the prompt and a newline-free subject to openAiResult. The per-field strings are refilled
 * on each press, so they hold the values of the last press.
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

public final class LeaseAgreementFragment extends AssistantFragment implements View.OnClickListener
{
    /**
     * Raw topic; newlines are kept in the prompt but stripped for the toolbar title and the
     * subject.
     */
    public String topic = "";
    public final int templateId;
    public View rootView;

    public EditText landlordDetails;
    public EditText tenantDetails;
    public EditText propertyAddress;
    public EditText startDate;
    public EditText rent;
    public EditText securityDeposit;
    public EditText maintenance;
    public EditText terminationNotice;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageSelect;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguage;
    public ArrayList languages;
    public DropdownAdapter languageAdapter;

    public String landlordText = "";
    public String tenantText = "";
    public String addressText = "";
    public String startDateText = "";
    public String rentText = "";
    public String depositText = "";
    public String maintenanceText = "";
    public String terminationText = "";
    public String languageText = "";
    /**
     * Reset to true at the start of each press; only an empty language sets it false.
     */
    public boolean valid = true;

    public LeaseAgreementFragment(String topic, int templateId)
    {
        this.topic = topic;
        this.templateId = templateId;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.btnGenLA)
        {
            valid = true;
            landlordText = FormUtils.readText(landlordDetails);
            tenantText = FormUtils.readText(tenantDetails);
            addressText = FormUtils.readText(propertyAddress);
            startDateText = FormUtils.readText(startDate);
            rentText = FormUtils.readText(rent);
            depositText = FormUtils.readText(securityDeposit);
            maintenanceText = FormUtils.readText(maintenance);
            terminationText = FormUtils.readText(terminationNotice);

            // When the other-language box is shown, its text replaces the dropdown choice;
            // otherwise languageText keeps its last value, first set to the list's first entry.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE)
            {
                languageText = FormUtils.readInputText(otherLanguage);
                if (languageText.length() == 0)
                {
                    // This alone does not block the request; the empty languageText then fails the
                    // check below. E.g. visible box left blank: languageText becomes "", both
                    // setError calls run and valid ends false.
                    otherLanguage.setError("Please enter other language here");
                }
            }

            if (languageText.length() == 0)
            {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Other fields are not checked; empty ones go into the prompt as empty strings.
            if (valid)
            {
                // Free users are sent to the paywall once no free count is left
                if (!user.is_premium) {
                    // A non-premium user with freeCount 0 is redirected and returns here whether
                    // or not plan is set; premium users skip both checks.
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
                // Joins the topic and each labelled field with " & ". Example: topic
                // "Lease\nAgreement" and rent "1000 monthly" give "...details Lease\nAgreement &
                // Landlord’s name and details ... & Rent amount and payment terms 1000 monthly &
                // ...", while the subject below is "LeaseAgreement".
                String msg = "Create a legal document using below details " + topic +" & Landlord’s name and details " + landlordText + " & Tenant's full name and details " + tenantText + " & Property address " + addressText + " & Lease start and end date " + startDateText + " & Rent amount and payment terms " + rentText + " & Security deposit amount " + depositText + " & Maintenance responsibilities " +  maintenanceText + " & Termination notice requirements " + terminationText + " & keep the language " + languageText;
                String subject = topic.replace("\n", "");
                openAiResult(templateId, msg, subject);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_cat_lease_agreement, container, false);
        // Logged once per view creation with the topic as the first value.
        Analytics.logEvent(this.topic, "", 0L, "event_app_cat_page_shown");

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the host activity; its title is the topic with newlines removed.
        toolbar.setTitle("" + topic.replace("\n", ""));

        landlordDetails = rootView.findViewById(R.id.eTextLandlordDetails);
        tenantDetails = rootView.findViewById(R.id.eTextTenantDetails);
        propertyAddress = rootView.findViewById(R.id.eTextPropertyAddress);
        startDate = rootView.findViewById(R.id.eTextStartDate);
        rent = rootView.findViewById(R.id.eTextRent);
        securityDeposit = rootView.findViewById(R.id.eTextSecurity);
        maintenance = rootView.findViewById(R.id.eTextMaintenance);
        terminationNotice = rootView.findViewById(R.id.eTextTerminationNotice);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelect = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguage = rootView.findViewById(R.id.eTextOtherLanguage);

        AppCompatButton btnGenMI = rootView.findViewById(R.id.btnGenLA);
        btnGenMI.setOnClickListener(this);

        languageSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));

        String[] data = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList();
        for (int i = 0; i < data.length; i++) {
            OptionItem item = new OptionItem();
            item.text = data[i];
            languages.add(item);
        }
        // Dropdown picks go to LanguageSelectListener, built with this fragment and 2.
        languageSelect.setOnItemClickListener(new LanguageSelectListener(this, 2));

        // The string array must hold at least one entry, since get(0) runs before the size check
        // below.
        languageText = ((OptionItem) languages.get(0)).text;
        FormUtils.showSelection(new StringBuilder(""), languageText, languageSelect, false);

        if (languages != null) {
            if (languages.size() > 0) {
                // On a first onCreateView the adapter is built; if the view is created again on
                // the same instance, the kept adapter is attached to the new dropdown and
                // refreshed.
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
