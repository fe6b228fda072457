/*
 * Collects a prayer request: a required subject, optional key points and a language picked from a
 * dropdown or typed into an other-language field when that field's layout is visible. onCreateView
 * inflates the form, makes this fragment the handler of the activity's shared submit button, loads
 * the credit balance and preselects the first language. onClick validates the inputs, stops
 * non-premium users who have no credit and passes the built prompt to openResponseScreen from the
 * base fragment. The String fields carry the current values between the two methods.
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
import appsupport.CreditManager;
import model.OptionItem;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class PrayerFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    public TextInputEditText prayerForInput;
    public TextInputLayout keyPointsLayout;
    public TextInputEditText keyPointsInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public CreditManager creditCounter;
    public UserDetail user;
    public PlanDetail plan;
    public DropdownAdapter languageAdapter;
    public ArrayList<OptionItem> languageItems;
    public int itemId = 0;
    /**
     * Starts as the constructor's value and is written back into its field by each onCreateView,
     * so the last submitted subject reappears when the view is rebuilt.
     */
    public String prayerFor = "";
    public String keyPoints = "";
    public String language = "";
    /**
     * Zero serves both as not yet loaded and as no credit left.
     */
    public int availableCredit = 0;
    public boolean valid = true;

    public PrayerFragment() {
    }

    /**
     * user has to be non-null before a submit, because onClick reads user.is_premium directly.
     */
    public PrayerFragment(String prayerFor, int itemId, UserDetail user, PlanDetail plan) {
        this.prayerFor = prayerFor;
        this.itemId = itemId;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWriteForMe:
                prayerFor = FormUtils.getText(prayerForInput);
                // Key points are read but not validated; an empty value still goes into the prompt
                // after "key points are".
                keyPoints = FormUtils.getText(keyPointsInput);
                // Reset on each click so an earlier failure does not block a corrected form.
                valid = true;

                if (prayerFor.length() == 0) {
                    prayerForInput.setError("Please provide details for which you want to generate prayer");
                    valid = false;
                }

                // A visible other-language field replaces the dropdown value; left blank it gives
                // "", which the next check rejects with an error on the dropdown layout as well.
                if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                    language = FormUtils.getText(otherLanguageInput);
                    if (language.length() == 0) {
                        otherLanguageInput.setError("Please enter other language here");
                    }
                }
                if (language.length() == 0) {
                    languageLayout.setError("Please select at least one");
                    valid = false;
                }

                if (valid) {
                    // A non-premium user with availableCredit of 0 is redirected and no prompt is
                    // built, with or without a plan; premium users are never checked. Nothing here
                    // lowers the balance.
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
                    // Subject, key points and language are joined in that fixed order.
                    String prompt = "Write a Prayer for " + prayerFor + " & key points are " + keyPoints + " & keep the language " + language;
                    // keyPoints, possibly empty, is passed as the third argument.
                    openResponseScreen(itemId, prompt, keyPoints);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_prayer, container, false);
        creditCounter = new CreditManager(getActivity());
        // The toolbar and button come from the host activity, so setting this fragment as the
        // listener replaces the button's earlier handler.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout prayerForLayout = rootView.findViewById(R.id.tilPrayerFor);
        prayerForInput = rootView.findViewById(R.id.eTextPrayerFor);
        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        submitButton.setOnClickListener(this);
        toolbar.setTitle(getResources().getString(R.string.label_home_create_ai) + "");
        submitButton.setVisibility(View.VISIBLE);
        FormUtils.setEditText(new StringBuilder(""), prayerFor, prayerForInput);
        // The hint marks key points as optional, matching onClick, which requires only the subject
        // and a language.
        keyPointsLayout.setHint("Key Points(Optional)");
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Load the remaining credit once, from the plan if there is one
        if (plan == null) {
            // A nonzero balance from an earlier view is kept; a zero balance is read again.
            if (availableCredit == 0) {
                availableCredit = creditCounter.getCredit();
            }
        } else {
            if (availableCredit == 0) {
                availableCredit = plan.available_credit;
            }
        }

        String[] defaultLanguages = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageItems = new ArrayList<>();
        for (int i = 0; i < defaultLanguages.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = defaultLanguages[i];
            languageItems.add(optionItem);
        }
        // The listener is built with this fragment and the value 12; the prompt form uses 13 with
        // the same class.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 12));
        // The first language becomes the default on every view creation, so language is non-empty
        // at submit unless a visible other-field replaces it.
        language = languageItems.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        if (languageItems != null && languageItems.size() > 0) {
            // The adapter survives view recreation. A rebuilt dropdown gets the old adapter set
            // again, then refreshed.
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }
        return rootView;
    }
}
