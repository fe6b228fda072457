/*
 * Builds the newsletter form: a topic field, tone and language dropdowns filled from string
 * arrays, and an "Other" free-text field for each. onCreateView inflates the layout, takes the
 * toolbar and write button from the host activity, loads credits and preselects the first tone and
 * language. It wires NewsletterDropdownListener with index 0 for tone and 1 for language, and that
 * listener writes picks straight into this fragment's public tone and language fields. onClick on
 * the write button validates the fields and sends non-premium users with zero credits to the
 * premium screen. Otherwise it passes a prompt, type and topic to openResponseScreen.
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

import androidx.core.content.ContextCompat;
import appsupport.CreditManager;
import app.obvoro.ObvoRoBaseFragment;
import app.chat.ui.DropdownAdapter;
import model.OptionItem;

public class NewsletterFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public int type = 0;
    /**
     * Shown in keyPointsInput, which serves as the topic field, and refreshed from it on each
     * click.
     */
    public String topic = "";
    public String tone = "", language = "";
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public View rootView;
    public UserDetail user;
    public PlanDetail plan;
    /**
     * Zero means not loaded: onCreateView fills it only while it is zero, and onClick blocks
     * non-premium users when it is zero.
     */
    public int credits = 0;
    public CreditManager creditHelper;
    /**
     * Reset to true on each click and cleared by any failed check; only a true value sends the
     * prompt.
     */
    public boolean valid = true;

    public DropdownAdapter toneAdapter, languageAdapter;
    public ArrayList<OptionItem> toneOptions, languageOptions;
    public TextInputLayout keyPointsLayout, toneLayout, otherToneLayout, languageLayout, otherLanguageLayout;
    public TextInputEditText keyPointsInput, otherToneInput, otherLanguageInput;
    public AutoCompleteTextView toneDropdown, languageDropdown;

    public NewsletterFragment() {
    }

    /**
     * plan may be null, but user must be non-null before a click that passes validation, because
     * onClick reads user.is_premium.
     */
    public NewsletterFragment(String topic, int type, UserDetail user, PlanDetail plan) {
        this.topic = topic;
        this.type = type;
        this.user = user;
        this.plan = plan;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_newsletter, container, false);
        creditHelper = new CreditManager(getActivity());

        // Both views come from the host activity, so its layout must hold these ids; this fragment
        // replaces any earlier click listener on the shared button.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);
        // override views
        toolbar.setTitle(getResources().getString(R.string.label_home_create_ai) + "");
        writeButton.setVisibility(View.VISIBLE);
        // The key points field doubles as the topic field: it is prefilled with topic, and the
        // next line relabels its hint.
        app.obvoro.FormUtils.setText(new StringBuilder(), topic, keyPointsInput);
        keyPointsLayout.setHint("Write Newsletter on");

        // Initialize
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Setup credits
        if (plan == null) {
            if (credits == 0)
                credits = creditHelper.getCredits();
        } else
            credits = credits == 0 ? plan.available_credit : credits;

        // Setup tone

        String[] tones = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneOptions = new ArrayList<>();
        OptionItem optionItem;
        // One OptionItem per array entry, in array order, so adapter positions match toneOptions
        // positions.
        for (int i = 0; i < tones.length; i++) {
            optionItem = new OptionItem();
            optionItem.text = tones[i];
            toneOptions.add(optionItem);
        }
        // Index 0 selects the tone branch of NewsletterDropdownListener; the 1 used below selects
        // language.
        toneDropdown.setOnItemClickListener(new NewsletterDropdownListener(this, 0));
        // The first entry is the default, so the tone array must be non-empty or get(0) throws.
        tone = toneOptions.get(0).text;
        app.obvoro.FormUtils.setDropdownText(
                new StringBuilder(""), tone, toneDropdown, false);

        if (toneOptions != null && toneOptions.size() > 0) {
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneOptions);
                toneDropdown.setAdapter(toneAdapter);
            } else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        // Setup language

        String[] languages = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for (int i = 0; i < languages.length; i++) {
            optionItem = new OptionItem();
            optionItem.text = languages[i];
            languageOptions.add(optionItem);
        }
        languageDropdown.setOnItemClickListener(new NewsletterDropdownListener(this, 1));
        // Same default rule for language: the first entry, from an array that must be non-empty.
        language = languageOptions.get(0).text;
        app.obvoro.FormUtils.setDropdownText(
                new StringBuilder(""), language, languageDropdown, false);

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
    public final void onClick(View v) {
        // Only the write button is handled; clicks on other ids do nothing.
        if (v.getId() == R.id.btnWriteForMe) {

            // Update Key Points
            topic = app.obvoro.FormUtils.getText(keyPointsInput);
            valid = true;

            // Check for errors
            if (topic.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                valid = false;
            }
            // Both Other fields are read before either empty check, so a blank visible Other entry
            // leaves tone or language empty and fails the checks below.
            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                tone = app.obvoro.FormUtils.getText(otherToneInput);
                if (tone.length() == 0)
                    otherToneInput.setError("Please enter other type here");
            }
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = app.obvoro.FormUtils.getText(otherLanguageInput);
                if (language.length() == 0)
                    otherLanguageInput.setError("Please enter other language here");
            }
            // An empty Other entry therefore sets both its own field error and this layout error.
            if (tone.length() == 0) {
                toneLayout.setError("Please select at least one");
                valid = false;
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Call API
            if (valid) {
                // Same gate: zero credits redirect to premium, with or without a plan.
                if (!user.is_premium) {
                    // Both branches apply the same test; plan changed only how credits was loaded.
                    if (plan == null) {
                        if (credits == 0) {
                            // Purchase premium
                            openPremiumRedirect();
                            return;
                        }
                    } else {
                        if (credits == 0) {
                            // Purchase premium
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // Example: topic "Travel tips", tone "Formal" and language "English" give "Write a
                // Newsletter on Travel tips and keep the tone Formal & auto detect the key points
                // language & write in the same detected language English".
                String prompt = "Write a Newsletter on "+ topic + " and keep the tone " + tone + " & auto detect the key points language & write in the same detected language " + language;
                // topic is passed again separately from the prompt, and type is forwarded
                // unchanged.
                openResponseScreen(type, prompt, topic);
            }
        }
    }
}
