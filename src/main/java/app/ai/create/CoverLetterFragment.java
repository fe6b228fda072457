/*
 * Builds the cover-letter request form. onCreateView inflates the layout and points the host
 * activity's toolbar and write button at this fragment. It loads a credit count once and fills the
 * tone and language dropdowns from string-array resources, with the first entry of each
 * preselected. Item clicks on those dropdowns go to OptionItemClickListener instances keyed 0 and
 * 1. On a write-button click, onClick reads the fields and flags empty required inputs. It stops
 * non-premium users with zero credits at openPremiumRedirect; otherwise it joins the inputs into
 * one prompt string and passes it to openResponseScreen.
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
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class CoverLetterFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;
    public TextInputEditText jobDescInput, resumeInput, companyInput, otherToneInput,
            otherLanguageInput;
    public TextInputLayout toneLayout, otherToneLayout, languageLayout, otherLanguageLayout;
    public AutoCompleteTextView toneDropdown, languageDropdown;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public DropdownAdapter toneAdapter, languageAdapter;
    /**
     * Raw lists holding OptionItem entries, so every read casts back to OptionItem.
     */
    public ArrayList toneList, languageList;
    public CreditManager creditHelper;
    public int contentType = 0;
    public String jobDescription = "", resumeText = "", companyName = "", toneText = "",
            languageText = "";
    /**
     * Zero means either not loaded yet or none left. onCreateView loads a count only while it is
     * zero, and onClick redirects non-premium users when it is zero.
     */
    public int credits = 0;
    /**
     * Reset to true at the start of each click, then cleared by any failed required-field check.
     */
    public boolean inputsValid = true;
    public UserDetail user;
    public PlanDetail plan;

    public CoverLetterFragment() {
    }

    /**
     * The no-argument constructor leaves user null, and onClick reads user.is_premium once the
     * inputs pass. So the valid-submit path depends on this constructor having supplied a user.
     */
    public CoverLetterFragment(String jobDescription, int contentType, UserDetail user,
                               PlanDetail planDetail) {
        this.jobDescription = jobDescription;
        this.contentType = contentType;
        this.user = user;
        this.plan = planDetail;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_cover_letter, container, false);
        creditHelper = new CreditManager(getActivity());

        // Both views are looked up on the activity, not on rootView. The setOnClickListener call
        // below replaces any earlier listener, so the button reports to whichever fragment created
        // its view last.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        /*job description*/
        TextInputLayout jobDescLayout = rootView.findViewById(R.id.tilJobDesc);
        jobDescInput = rootView.findViewById(R.id.eTextKeyPoints);

        /*resume*/
        TextInputLayout resumeLayout = rootView.findViewById(R.id.tilPasteResume);
        resumeInput = rootView.findViewById(R.id.eTextPasteResume);

        /*company name*/
        TextInputLayout companyLayout = rootView.findViewById(R.id.tilCompanyName);
        companyInput = rootView.findViewById(R.id.eTextCompanyName);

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
        // Prefills the job-description input, whose id is eTextKeyPoints, with the value passed to
        // the constructor.
        FormUtils.setText(new StringBuilder(""), jobDescription, jobDescInput);

        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // With no plan, the count comes from CreditManager; otherwise from plan.available_credit.
        // Either way it loads only while credits is still zero, so a nonzero count from an earlier
        // onCreateView is kept.
        if (plan == null) {
            if (credits == 0) {
                credits = creditHelper.getCredits();
            }
        } else {
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }


        /*tone*/
        String[] arr = getResources().getStringArray(R.array.ai_create_section_tone_list);
        // Each resource string becomes an OptionItem carrying only its text.
        toneList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = arr[i];
            toneList.add(item);
        }
        toneDropdown.setOnItemClickListener(new OptionItemClickListener(this, 0));
        // The first tone is the default selection. The resource array needs at least one entry for
        // this get(0) to succeed.
        toneText = ((OptionItem) toneList.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), toneText, toneDropdown, false);
        if (toneList != null && toneList.size() > 0) {
            // A new adapter is built only the first time. When the view is recreated, the existing
            // adapter is reattached to the new dropdown and notified.
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneList);
                toneDropdown.setAdapter(toneAdapter);
            } else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        /*language*/
        arr = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = arr[i];
            languageList.add(item);
        }
        // Key 1 marks this listener as the language dropdown's, against key 0 for tone.
        languageDropdown.setOnItemClickListener(new OptionItemClickListener(this, 1));
        languageText = ((OptionItem) languageList.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), languageText, languageDropdown, false);
        if (languageList != null && languageList.size() > 0) {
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
        // Only the write button's id is handled; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.btnWriteForMe:
                jobDescription = FormUtils.readText(jobDescInput);
                resumeText = FormUtils.readText(resumeInput);
                companyName = FormUtils.readText(companyInput);
                inputsValid = true;
                if (jobDescription.length() == 0) {
                    jobDescInput.setError("Please provide job description details");
                    inputsValid = false;
                }
                // When the other-tone field is showing, its typed text replaces the dropdown
                // choice. An empty entry gets an error here and then also fails the toneText check
                // below, which sets toneLayout's error and clears inputsValid.
                if (otherToneLayout.getVisibility() == View.VISIBLE) {
                    toneText = FormUtils.readText(otherToneInput);
                    if (toneText.length() == 0)
                        otherToneInput.setError("Please enter other tone here");
                }
                if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                    languageText = FormUtils.readText(otherLanguageInput);
                    if (languageText.length() == 0)
                        otherLanguageInput.setError("Please enter other language here");
                }

                // This catches an empty tone from either source: the dropdown or the other-tone
                // field.
                if (toneText.length() == 0) {
                    toneLayout.setError("Please select at least one");
                    inputsValid = false;
                }
                if (languageText.length() == 0) {
                    languageLayout.setError("Please select at least one");
                    inputsValid = false;
                }
                // Every check above runs before this test, so all empty fields show their errors
                // together on one click.
                if (inputsValid) {
                    // Premium users skip every credit check. Free users pass when credits is nonzero.
                    if (!user.is_premium) {
                        if (plan == null) {
                            if (credits == 0) {
                                openPremiumRedirect();
                                return;
                            }
                        } else {
                            // Both branches apply the same rule: zero credits opens the premium
                            // redirect and returns before any prompt is built.
                            if (credits == 0) {
                                openPremiumRedirect();
                                return;
                            }
                        }
                    }
                    // Example: job description "Android developer", empty resume, tone "Formal"
                    // and language "English" give "write a cover letter for job description
                    // Android developer & resume is  & company name is ...", ending with "& keep
                    // the language English".
                    String msg = "write a cover letter for job description " + jobDescription
                            + " & resume is " + resumeText
                            + " & company name is " + companyName
                            + " & keep the tone " + toneText
                            + " &  create pointers wherever required of important things so its easily readable"
                            + " & keep the language " + languageText;
                    // The raw job description goes along as the third argument, beside the full
                    // prompt.
                    openResponseScreen(contentType, msg, jobDescription);
                }
                break;
        }
    }
}
