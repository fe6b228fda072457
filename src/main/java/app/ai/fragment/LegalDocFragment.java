/*
 * Collects a document type, key points, a jurisdiction and an output language, then builds a
 * prompt asking for a legal document. onCreateView logs a page-shown event, takes over the
 * activity's shared toolbar and button, prefills the document-type field from the constructor
 * value, loads the credit count and fills the language dropdown with its first entry preset.
 * Language picks go through LanguageSelectListener, given this fragment and the value 17. onClick
 * reads the three text fields, requires a document type and a language, applies the non-premium
 * zero-credit redirect, and passes the prompt to openResponseScreen.
 */
package app.ai.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.obvoro.LanguageSelectListener;
import model.OptionItem;
import appsupport.Analytics;
import appsupport.CreditManager;

import java.util.ArrayList;

public class LegalDocFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public int category = 0;
    /**
     * Starts as the constructor's title, but onClick overwrites it with the key-points field.
     */
    public String keyPoints = "";
    public String docType = "";
    public String jurisdiction = "";
    public String language = "";

    public PlanDetail plan;
    public CreditManager creditTracker;
    public android.view.View rootView;
    public androidx.appcompat.widget.Toolbar toolbar;
    public androidx.appcompat.widget.AppCompatButton writeButton;
    public android.widget.EditText docTypeEditText;
    public android.widget.EditText keyPointsEditText;
    public android.widget.EditText jurisdictionEditText;
    public com.google.android.material.textfield.TextInputLayout languageLayout;
    public android.widget.AutoCompleteTextView languageDropdown;
    public com.google.android.material.textfield.TextInputLayout otherLanguageLayout;
    public com.google.android.material.textfield.TextInputEditText otherLanguageEditText;
    public app.chat.ui.DropdownAdapter languageAdapter;
    public ArrayList<OptionItem> languageItems;
    public int availableCredits = 0;
    public UserDetail user;
    public boolean isValid = true;

    public LegalDocFragment() {}

    /**
     * title is logged and shown in the document-type field, not the key-points field.
     */
    public LegalDocFragment(String title, int category, UserDetail user, PlanDetail plan) {
        keyPoints = title;
        this.category = category;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_legal_doc, container, false);
        // Logged right after inflation, with the constructor value as the first argument.
        Analytics.logEvent(keyPoints, "", 0L, "event_app_default_cat_page_shown");
        creditTracker = new CreditManager(getActivity());
        toolbar = (androidx.appcompat.widget.Toolbar) getActivity().findViewById(R.id.toolbar);
        writeButton = (androidx.appcompat.widget.AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        docTypeEditText = (android.widget.EditText) rootView.findViewById(R.id.eTextDocType);
        keyPointsEditText = (android.widget.EditText) rootView.findViewById(R.id.eTextKeyPoints);
        jurisdictionEditText = (android.widget.EditText) rootView.findViewById(R.id.eTextJurisdiction);
        languageLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (android.widget.AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);

        // Replaces any listener the activity's button had, so clicks now reach this fragment.
        writeButton.setOnClickListener(this);

        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        writeButton.setVisibility(View.VISIBLE);
        // String concatenation turns a null keyPoints into the text "null" here.
        docTypeEditText.setText("" + keyPoints);

        writeButton.setText("" + getResources().getString(R.string.label_generate_for_me));
        writeButton.setAllCaps(false);

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));

        // Credits load only while still 0, from the plan when present, otherwise from
        // CreditManager.
        if (plan == null) {
            if (availableCredits == 0) { availableCredits = creditTracker.getAvailableCredits(); }
        } else {
            if (availableCredits == 0) { availableCredits = plan.available_credit; }
        }

        String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);

        languageItems = new ArrayList<>();

        for (int i = 0; i < languageArray.length; i++) {

            OptionItem item = new OptionItem();
            item.text = languageArray[i];
            languageItems.add(item);

        }

        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 17));

        // The language array must be non-empty, or get(0) throws.
        language = languageItems.get(0).text;

        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);

        if (languageItems != null && languageItems.size() > 0) {

            // Created once per instance; a rebuilt view reuses and notifies the existing adapter.
            if (languageAdapter == null) {
                languageAdapter = new app.chat.ui.DropdownAdapter(getActivity(), languageItems);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();

                languageAdapter.notifyDataSetChanged();
            }

        }

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {
            // Only docType and language are validated; empty key points or jurisdiction still
            // produce a prompt.
            keyPoints = FormUtils.readEditText(keyPointsEditText);
            docType = FormUtils.readEditText(docTypeEditText);
            jurisdiction = FormUtils.readEditText(jurisdictionEditText);
            isValid = true;

            if (docType.length() == 0) {
                docTypeEditText.setError("Please provide document type");
                isValid = false;
            }

            // A visible "other" field replaces the dropdown language. If it is empty, it is marked
            // here and then also fails the check below.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.readText(otherLanguageEditText);

                if (language.length() == 0) {
                    otherLanguageEditText.setError("Please enter other language here");
                }

            }

            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                isValid = false;
            }

            if (isValid) {

                // Non-premium users without credits are sent to the premium screen
                if (!user.is_premium) {
                    // Premium users skip this. Otherwise exactly zero credits redirects and
                    // returns, plan or not.
                    if (plan != null) {
                        if (availableCredits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }

                // Example: docType "NDA", keyPoints "two-year term", jurisdiction "Ontario",
                // language "English" gives "Generate a Legal Document for NDA & key points are
                // two-year term & Jurisdiction  is Ontario & keep the output language in English".
                StringBuilder promptStringBuilder = new StringBuilder("Generate a Legal Document for ");
                promptStringBuilder = promptStringBuilder.append(docType).append(" & key points are ").append(keyPoints).append(
                        " & Jurisdiction  is ").append(jurisdiction).append(" & keep the output language in ").append(language);

                // keyPoints, not docType, is passed as the third argument.
                openResponseScreen(category, promptStringBuilder.toString(), keyPoints);

            }

        }
    }

}
