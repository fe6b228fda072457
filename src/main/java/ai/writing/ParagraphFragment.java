/*
 * Builds a paragraph request form from a key-points field and three dropdowns (tone, length,
 * language), each with a hidden Other text field, and turns it into a single paragraph prompt when
 * the activity's write button is tapped. onCreateView fills each dropdown from a string-array
 * resource, preselects its first entry and attaches a ParagraphSelectListener tagged 0, 1 or 2.
 * That listener writes the picked text into the public fields and shows or hides the Other field.
 * onClick then reads those fields, checks them and the user's credits, and passes the prompt with
 * mode to openResponseScreen.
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
import androidx.core.content.ContextCompat;
import model.OptionItem;

import java.util.ArrayList;

/**
 * Public fields are the shared state: ParagraphSelectListener writes tone, length and language and
 * toggles the Other layouts, and onClick reads them.
 */
public class ParagraphFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;

    public TextInputEditText keyPointsInput;

    public TextInputLayout toneLayout;
    public AutoCompleteTextView toneDropdown;
    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneInput;
    public ArrayList<OptionItem> toneOptions;
    public DropdownAdapter toneAdapter;

    public TextInputLayout lengthLayout;
    public AutoCompleteTextView lengthDropdown;
    public TextInputLayout otherLengthLayout;
    public TextInputEditText otherLengthInput;
    public ArrayList<OptionItem> lengthOptions;
    public DropdownAdapter lengthAdapter;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public ArrayList<OptionItem> languageOptions;
    public DropdownAdapter languageAdapter;

    public CreditManager creditManager;

    /**
     * Unlike the story form, mode does not change the title or the prompt here; it is only passed
     * on to openResponseScreen.
     */
    public int mode = 0;
    public String keyPoints = "";
    public String tone = "";
    /**
     * Requested length as chosen or typed, sent verbatim into the prompt; it is not a character
     * count.
     */
    public String length = "";
    public String language = "";
    public UserDetail user;
    public PlanDetail plan;
    /**
     * Loaded in onCreateView only while 0, so a count kept from an earlier view creation survives.
     * At click time, 0 blocks non-premium users.
     */
    public int availableCredits = 0;
    /**
     * Set back to true on each tap, then cleared by any failed required-field check.
     */
    public boolean valid = true;

    public ParagraphFragment() {

    }

    /**
     * Sets user, which onClick dereferences once input is valid, so the no-argument constructor
     * needs user set before a valid submit.
     */
    public ParagraphFragment(String keyPoint, int mode, UserDetail user, PlanDetail plan) {
        this.keyPoints = keyPoint;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_paragraph, container, false);

        creditManager = new CreditManager(getActivity());

        // Toolbar and write button are looked up in the host activity, so its layout must contain
        // both ids. Setting the listener here routes taps to this fragment.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        TextInputLayout keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);

        lengthLayout = rootView.findViewById(R.id.tilSelectLength);
        lengthDropdown = rootView.findViewById(R.id.acSelectLength);
        otherLengthLayout = rootView.findViewById(R.id.tilOtherLength);
        otherLengthInput = rootView.findViewById(R.id.eTextOtherLength);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        // The title is the same for every mode.
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        writeButton.setVisibility(View.VISIBLE);

        // Prefills any key points passed to the constructor.
        FormUtils.setEditText(new StringBuilder(""), keyPoints, keyPointsInput);

        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        lengthDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Without a plan the count comes from CreditManager, otherwise from plan.available_credit.
        // Either way it is loaded only while the field is 0.
        if (plan == null) {
            if (availableCredits == 0) {
                availableCredits = creditManager.getCredits();
            }
        } else {
            if (availableCredits == 0) {
                availableCredits = plan.available_credit;
            }
        }

        // Each array entry becomes an OptionItem. get(0) below runs before the size check, so the
        // array must not be empty.
        String[] toneList = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneOptions = new ArrayList<>();
        for (int i = 0; i < toneList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = toneList[i];
            toneOptions.add(optionItem);
        }
        // Tag 0 selects the tone branch of ParagraphSelectListener; length uses 1 and language 2.
        toneDropdown.setOnItemClickListener(new ParagraphSelectListener(this, 0));
        tone = toneOptions.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), tone, toneDropdown, false);
        if (toneOptions != null && toneOptions.size() > 0) {
            // An adapter kept from an earlier view creation is reattached to the newly inflated
            // dropdown and refreshed, rather than rebuilt.
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneOptions);
                toneDropdown.setAdapter(toneAdapter);
            } else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        // Same steps as tone, with tag 1 for length.
        String[] lengthList = getResources().getStringArray(R.array.ai_create_section_length_list);
        lengthOptions = new ArrayList<>();
        for (int i = 0; i < lengthList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = lengthList[i];
            lengthOptions.add(optionItem);
        }
        lengthDropdown.setOnItemClickListener(new ParagraphSelectListener(this, 1));
        length = lengthOptions.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), length, lengthDropdown, false);
        if (lengthOptions != null && lengthOptions.size() > 0) {
            if (lengthAdapter == null) {
                lengthAdapter = new DropdownAdapter(getActivity(), lengthOptions);
                lengthDropdown.setAdapter(lengthAdapter);
            } else {
                lengthDropdown.setAdapter(lengthAdapter);
                lengthDropdown.invalidate();
                lengthAdapter.notifyDataSetChanged();
            }
        }

        // Same steps again for language, with tag 2.
        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for (int i = 0; i < languageList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = languageList[i];
            languageOptions.add(optionItem);
        }
        languageDropdown.setOnItemClickListener(new ParagraphSelectListener(this, 2));
        language = languageOptions.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        if (languageOptions != null && languageOptions.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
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
    public final void onClick(View view) {
        if (view.getId() == R.id.btnWriteForMe) {
            // Key points are re-read from the field on each tap.
            keyPoints = FormUtils.readText(keyPointsInput);
            valid = true;
            if (keyPoints.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                valid = false;
            }
            // A visible Other field means the listener blanked the selection, so the typed text
            // becomes the value. An empty entry only marks this field; the tone check below is
            // what clears valid.
            if(otherToneLayout.getVisibility() == View.VISIBLE){
                tone = FormUtils.readText(otherToneInput);
                if(tone.length() == 0) {
                    otherToneInput.setError("Please enter other tone here");
                }
            }
            if(otherLengthLayout.getVisibility() == View.VISIBLE){
                length = FormUtils.readText(otherLengthInput);
                if(length.length() == 0) {
                    otherLengthInput.setError("Please enter other length here");
                }
            }
            if(otherLanguageLayout.getVisibility() == View.VISIBLE){
                language = FormUtils.readText(otherLanguageInput);
                if(language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            // Catches an empty Other entry as well as a blank selection. For example, Other with
            // nothing typed gives tone "", an error on toneLayout and valid false.
            if (tone.length() == 0) {
                toneLayout.setError("Please select at least one");
                valid = false;
            }
            if (length.length() == 0) {
                lengthLayout.setError("Please select at least one");
                valid = false;
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // Premium users skip this. A non-premium user with 0 available credits goes to the
                // premium screen, plan or not, and nothing is sent.
                if (!user.is_premium) {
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
                // For example, tone Formal, length Short and language English give "Write a
                // paragraph on <key points> & keep the tone Formal & length Short & make it
                // plagiarism free & keep the language English".
                String prompt = "Write a paragraph on " + keyPoints + " & keep the tone " + tone + " & length " + length + " & make it plagiarism free & keep the language " + language;
                openResponseScreen(mode, prompt, keyPoints);
            }
        }
    }
}
