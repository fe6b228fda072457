/*
 * Builds the description request form. onCreateView inflates the layout, points the activity's
 * toolbar and write button at this fragment, and loads a credit count once. It fills the language
 * dropdown from a string array, preselecting the first entry, with item clicks sent to a
 * LanguageSelectListener keyed 8. On a write-button click, onClick requires a document type and a
 * language; key points are optional. It redirects non-premium users with zero credits to
 * openPremiumRedirect, and otherwise sends a prompt built from the three values to
 * openResponseScreen.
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
import app.obvoro.LanguageSelectListener;
import app.chat.ui.DropdownAdapter;
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class DescriptionFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;
    public TextInputEditText docTypeInput, keyPointsInput, otherLanguageInput;
    public TextInputLayout keyPointsLayout, languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public DropdownAdapter languageAdapter;
    /**
     * Raw list of OptionItem entries; reads cast back to OptionItem.
     */
    public ArrayList languageList;
    public CreditManager creditHelper;
    public int contentType = 0;
    public String docType = "", keyPoints = "", language = "";
    /**
     * Zero means not loaded or none left. It is loaded in onCreateView only while zero, and
     * checked by onClick before any prompt is built.
     */
    public int credits = 0;
    public boolean inputsValid = true;
    public UserDetail user;
    public PlanDetail plan;

    public DescriptionFragment() {
    }

    /**
     * The first argument is stored in keyPoints, but onCreateView shows it in the document-type
     * input. onClick then overwrites keyPoints from the key-points input.
     */
    public DescriptionFragment(String keyPoints, int contentType, UserDetail user,
                               PlanDetail planDetail) {
        this.keyPoints = keyPoints;
        this.contentType = contentType;
        this.user = user;
        this.plan = planDetail;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_desc_gen, container, false);
        creditHelper = new CreditManager(getActivity());

        // Found on the activity rather than in rootView. Registering this fragment below replaces
        // any earlier click listener on the same button.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        /*document for*/
        TextInputLayout docTypeLayout = rootView.findViewById(R.id.tilDescFor);
        docTypeInput = rootView.findViewById(R.id.eTextDescFor);

        /*key points*/
        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        writeButton.setVisibility(View.VISIBLE);

        // Prefills docTypeInput with the constructor's first argument.
        FormUtils.setText(new StringBuilder(""), keyPoints, docTypeInput);

        /*for desc update hint*/
        keyPointsLayout.setHint(getResources().getString(R.string.label_key_points_optional));

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // With no plan, the count comes from CreditManager; with a plan, from
        // plan.available_credit. Both load only while credits is zero, so an earlier nonzero count
        // is kept.
        if (plan == null) {
            if (credits == 0) {
                credits = creditHelper.getCredits();
            }
        } else {
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }

        /*language*/
        String[] arr = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = arr[i];
            languageList.add(item);
        }
        // Key 8 is passed to the shared listener type alongside this fragment.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 8));
        // The first language in the array is the default; the array must hold at least one entry
        // for get(0).
        language = ((OptionItem)languageList.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        if (languageList != null && languageList.size() > 0) {
            // The adapter is kept across view recreation, and is set on the new dropdown and
            // refreshed when it already exists.
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageList);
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
        switch (v.getId()) {
            case R.id.btnWriteForMe:
                // Key points are read but never checked, so an empty value goes into the prompt
                // as-is.
                keyPoints = FormUtils.readText(keyPointsInput);
                docType = FormUtils.readText(docTypeInput);
                inputsValid = true;
                if (docType.length() == 0) {
                    docTypeInput.setError("Please provide document type");
                    inputsValid = false;
                }
                // When the other-language field is visible, its text replaces the dropdown choice.
                // If it is empty, the check below also fails, setting languageLayout's error and
                // clearing inputsValid.
                if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                    language = FormUtils.readText(otherLanguageInput);
                    if (language.length() == 0)
                        otherLanguageInput.setError("Please enter other language here");
                }

                if (language.length() == 0) {
                    languageLayout.setError("Please select at least one");
                    inputsValid = false;
                }

                // Reached only after every check has run, so all errors appear at once.
                if (inputsValid) {
                    // Premium users bypass the credit check. Free users need nonzero credits.
                    if (!user.is_premium) {
                        if (plan == null) {
                            if (credits == 0) {
                                openPremiumRedirect();
                                return;
                            }
                        } else {
                            // Same rule as the no-plan branch: zero credits opens the premium
                            // redirect and returns without building a prompt.
                            if (credits == 0) {
                                openPremiumRedirect();
                                return;
                            }
                        }
                    }
                    // Example: docType "blog post", empty key points and language "English" give
                    // "Write a description for a blog post & key points are  & keep the output
                    // language in English".
                    String msg = "Write a description for a " + docType
                            + " & key points are " + keyPoints
                            + " & keep the output language in " + language;
                    // Key points, not the document type, go as the third argument.
                    openResponseScreen(contentType, msg, keyPoints);
                }
                break;
        }
    }
}
