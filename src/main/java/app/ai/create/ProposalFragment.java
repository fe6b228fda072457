/*
 * Shows the proposal request form, collects the recipient, optional key points, a tone and a
 * language, checks them, and joins them into one prompt for the base-class response screen.
 * onCreateView binds the views, loads the credit balance and fills the tone and language dropdowns
 * from string arrays. Each dropdown is wired to a ProposalDropdownListener that writes picks back
 * into the public tone and language fields. onClick, fired by the activity's write button, reads
 * the inputs and reports every empty required field; only then does it check premium status and
 * credit to choose between the premium screen and the response screen.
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

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.chat.ui.DropdownAdapter;
import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import androidx.core.content.ContextCompat;
import model.OptionItem;
import appsupport.CreditManager;

public class ProposalFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public CreditManager creditHelper;
    public String keyPoints;
    public String language;
    public AutoCompleteTextView languageDropdown;
    public DropdownAdapter languageAdapter;
    public TextInputLayout languageLayout;
    public ArrayList<OptionItem> languageList;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public TextInputEditText otherToneInput;
    public TextInputLayout otherToneLayout;
    /**
     * Who the proposal is for. It is the only required free-text field and is prefilled by the
     * four-argument constructor.
     */
    public String proposalFor;
    public TextInputEditText proposalForInput;
    public View rootView;
    public TextInputLayout keyPointsLayout;
    public TextInputEditText keyPointsInput;
    public String tone;
    public AutoCompleteTextView toneDropdown;
    public DropdownAdapter toneAdapter;
    public TextInputLayout toneLayout;
    public ArrayList<OptionItem> toneList;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    /**
     * 0 means both "not yet loaded" and "no credit left"; a non-premium user at 0 is sent to the
     * premium screen.
     */
    public int availableCredit;
    public PlanDetail plan;
    public UserDetail user;
    /**
     * Set to true at the start of each click and cleared by each failed check, so all errors show
     * together.
     */
    public boolean valid;
    public int categoryId;

    public ProposalFragment() {
        categoryId = 0;
        proposalFor = "";
        keyPoints = "";
        tone = "";
        language = "";
        availableCredit = 0;
        valid = true;
    }

    /**
     * Here str becomes proposalFor, not the key points. onClick reads user, so this constructor
     * must be the one used before the button is pressed.
     */
    public ProposalFragment(String str, int i, UserDetail userDetail, PlanDetail planDetail) {
        categoryId = 0;
        keyPoints = "";
        tone = "";
        language = "";
        availableCredit = 0;
        valid = true;
        proposalFor = str;
        categoryId = i;
        user = userDetail;
        plan = planDetail;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_proposal, container, false);
        creditHelper = new CreditManager(getActivity());
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The toolbar and write button live in the host activity, so they are found there. Setting
        // this fragment as the button's listener replaces any earlier one.
        writeButton = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout proposalForLayout = (TextInputLayout) rootView.findViewById(R.id.tilProposalFor);
        proposalForInput = (TextInputEditText) rootView.findViewById(R.id.eTextProposalFor);
        keyPointsLayout = (TextInputLayout) rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = (TextInputEditText) rootView.findViewById(R.id.eTextKeyPoints);
        toneLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherTone);
        languageLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);
        writeButton.setOnClickListener(this);
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        writeButton.setVisibility(View.VISIBLE);
        FormUtils.setEditText(new StringBuilder(), proposalFor, proposalForInput);
        // Key points are optional here, and onClick never checks them for emptiness.
        keyPointsLayout.setHint("Key Points(optional)");
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        // The plan's available_credit is used when a plan is present; otherwise CreditManager
        // supplies the balance. Either source is read only while availableCredit is still 0.
        PlanDetail planDetail = plan;
        if (planDetail == null) {
            if (availableCredit == 0) {
                availableCredit = creditHelper.getCredit();
            }
        } else if (availableCredit == 0) {
            availableCredit = planDetail.available_credit;
        }
        // Each tone string becomes one OptionItem in array order, which is the order the listener
        // indexes. The array needs at least one entry, since the first becomes the default tone.
        String[] toneArray = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneList = new ArrayList<>();
        for (int i = 0; i < toneArray.length; i++) {
            OptionItem option = new OptionItem();
            option.text = toneArray[i];
            toneList.add(option);
        }
        toneDropdown.setOnItemClickListener(new ProposalDropdownListener(this, 0));
        tone = toneList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), tone, toneDropdown, false);
        if (toneList != null && toneList.size() > 0) {
            // An adapter surviving from an earlier view is reattached and refreshed rather than
            // rebuilt.
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneList);
                toneDropdown.setAdapter(toneAdapter);
            } else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }
        // The language list is built the same way, with its first entry as the default.
        String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i2 = 0; i2 < languageArray.length; i2++) {
            OptionItem option = new OptionItem();
            option.text = languageArray[i2];
            languageList.add(option);
        }
        languageDropdown.setOnItemClickListener(new ProposalDropdownListener(this, 1));
        language = languageList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), language, languageDropdown, false);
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
    public final void onClick(View view) {
        // Clicks from any other view are ignored.
        if (view.getId() == R.id.btnWriteForMe) {
            proposalFor = FormUtils.getText(proposalForInput);
            keyPoints = FormUtils.getText(keyPointsInput);
            valid = true;
            if (proposalFor.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                valid = false;
            }
            // Picking Other emptied tone in the listener, so the free-text entry replaces it here.
            // An empty entry gets its own error and then fails the tone check below.
            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                tone = FormUtils.getText(otherToneInput);
                if (tone.length() == 0) {
                    otherToneInput.setError("Please enter other type here");
                }
            }
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getText(otherLanguageInput);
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
            if (valid) {
                // Non-premium users with no credit left go to the premium screen, with or without a plan.
                if (!user.is_premium) {
                    if (plan != null) {
                        if (availableCredit == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    if (availableCredit == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }
                // Example: proposalFor a bank loan, key points low rate, tone Formal and language
                // English give "Create a Proposal for a bank loan & key points low rate & keep the
                // tone Formal & keep the language English". This prompt is sent with the category
                // id and proposalFor.
                openResponseScreen(categoryId, "Create a Proposal for " + proposalFor + " & key points " + keyPoints + " & keep the tone " + tone + " & keep the language " + language, proposalFor);
            }
        }
    }
}
