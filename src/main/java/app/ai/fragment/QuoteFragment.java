/*
 * Drives a quote-writing form with key points, a tone and a language, and turns a valid submission
 * into a prompt asking for five quotes. onCreateView binds the views, claims the activity's shared
 * submit button and loads credit once. It defaults the tone and language to the first entries of
 * their resource arrays. Two OptionClickListener instances keep tone, language and the visibility
 * of the "other" fields in step with the dropdowns, and onClick reads that state. onClick
 * validates every field in one pass, stops non-premium users at zero credit, and passes the prompt
 * to openResponseScreen.
 */
package app.ai.fragment;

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
import androidx.core.content.ContextCompat;
import model.OptionItem;

import java.util.ArrayList;

public class QuoteFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    public TextInputEditText keyPointsInput;

    public AutoCompleteTextView toneInput;
    public TextInputLayout toneLayout;
    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneInput;

    public AutoCompleteTextView languageInput;
    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;

    public CreditManager creditManager;

    /**
     * Forwarded unchanged to openResponseScreen; the toolbar title here does not depend on it.
     */
    public int type = 0;
    public String subject = "";
    public DropdownAdapter toneAdapter;
    /**
     * Raw list of OptionItem objects, read by index both here and in OptionClickListener, which is
     * why reads are cast.
     */
    public ArrayList toneOptions;

    /**
     * Written by OptionClickListener and set to "" when Other is picked, so onClick must take the
     * typed value from otherToneInput.
     */
    public String tone = "";
    public String language = "";

    /**
     * Loaded once in onCreateView while it is still 0, and never changed by onClick.
     */
    public int credit = 0;

    public DropdownAdapter languageAdapter;
    public ArrayList languageOptions;
    public boolean valid = true;
    /**
     * Must be non-null when a valid form is submitted, because onClick reads is_premium from it;
     * only the four-argument constructor sets it.
     */
    public UserDetail userDetail5;
    public PlanDetail planDetail;

    public QuoteFragment(String subject, int type, UserDetail userDetail, PlanDetail pd) {
        this.subject = subject;
        this.type = type;
        this.userDetail5 = userDetail;
        this.planDetail = pd;
    }

    public QuoteFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_quote, container, false);
        creditManager = new CreditManager(getActivity());
        // Both views belong to the host activity's layout. Setting this fragment as the click
        // listener replaces any listener an earlier form installed.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout tilKeyPoints = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneInput = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageInput = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        submitButton.setOnClickListener(this);


        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        submitButton.setVisibility(View.VISIBLE);

        FormUtils.appendAndSetText(new StringBuilder(""), subject, keyPointsInput);

        toneInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));


        // The balance comes from the plan's available_credit when a plan was given, otherwise from
        // CreditManager. It is fetched only while credit is 0.
        if (planDetail == null) {
            if (credit == 0) {
                credit = creditManager.getCredit();
            }
        } else {
            if (credit == 0) {
                credit = planDetail.available_credit;
            }
        }


        // The tone array goes into a local named genreList. It must have at least one entry,
        // because entry 0 becomes the default tone.
        String[] genreList = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneOptions = new ArrayList();
        for (int i = 0; i < genreList.length; i++) {
            OptionItem menuItems = new OptionItem();
            menuItems.text = genreList[i];
            toneOptions.add(menuItems);
        }
        // Index 0 routes picks on this field to OptionClickListener's tone branch.
        toneInput.setOnItemClickListener(new OptionClickListener(this, 0));
        tone = ((OptionItem) toneOptions.get(0)).text;

        FormUtils.appendAndSetDropdownText(new StringBuilder(""), tone, toneInput, false);

        if (toneOptions != null && toneOptions.size() > 0) {
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneOptions);
                toneInput.setAdapter(toneAdapter);

            } else {
                toneInput.setAdapter(toneAdapter);
                toneInput.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }


        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList();
        for (int i = 0; i < languageList.length; i++) {
            OptionItem menuItems = new OptionItem();
            menuItems.text = languageList[i];
            languageOptions.add(menuItems);
        }
        // Index 1 makes OptionClickListener take its language branch.
        languageInput.setOnItemClickListener(new OptionClickListener(this, 1));
        language = ((OptionItem) languageOptions.get(0)).text;

        FormUtils.appendAndSetDropdownText(new StringBuilder(""), language, languageInput, false);

        if (languageOptions != null && languageOptions.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
                languageInput.setAdapter(languageAdapter);

            } else {
                languageInput.setAdapter(languageAdapter);
                languageInput.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }


        return rootView;
    }


    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {

            // valid starts true and each failed check clears it, so one tap flags every empty
            // field.
            subject = FormUtils.textOf(keyPointsInput);

            valid = true;
            if (subject.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                valid = false;
            }


            // A visible free-text tone field replaces the dropdown value. If it is empty, the tone
            // check below flags the dropdown layout too and clears valid.
            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                tone = FormUtils.textOf(otherToneInput);
                if (tone.length() == 0) {
                    otherToneInput.setError("Please enter other type here");
                }
            }

            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.textOf(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }

            if (tone.length() == 0) {
                toneLayout.setError("Please select at least one");
                valid = false;
            }

            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Non-premium users with zero credit are redirected to premium, with or without a plan.
            if (valid) {
                // Premium users skip the credit check. For others, only a credit of exactly 0
                // blocks the request.
                if (!userDetail5.is_premium) {

                    if (planDetail == null) {

                        if (credit == 0) {
                            openPremiumRedirect();
                            return;
                        }

                    } else {
                        if (credit == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }

                }

                // Example: subject "courage", tone "Inspiring" and language "English" give "Write
                // 5 Quotes on courage & keep the tone Inspiring & auto detect the key points
                // language & write in the same detected language English".
                String msg = "Write 5 Quotes on " + subject + " & keep the tone " + tone + " & auto detect the key points language & write in the same detected language " +
                        language;


                openResponseScreen(type, msg, subject);
            }
        }
    }

}
