/*
 * Builds the message-writing form: a messageFor text field, optional key points, and tone and
 * language dropdowns filled from string arrays, each with an "Other" free-text field. onCreateView
 * inflates the layout, takes the toolbar and write button from the host activity, loads the credit
 * count and preselects the first tone and language. Dropdown picks go to DropdownItemListener,
 * with index 0 for tone and 1 for language. onClick on the write button validates the fields and
 * sends non-premium users with zero credits to the premium screen. Otherwise it builds a text
 * prompt and passes it, with type and key points, to openResponseScreen.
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

public class MessageWriterFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    /**
     * Passed unchanged to openResponseScreen; this class reads it nowhere else.
     */
    public int type = 0;
    /**
     * Seeded from the constructor into messageForInput, then replaced by that field's text on each
     * click.
     */
    public String messageFor = "";
    public String keyPoints = "", tone = "", language = "";
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public View rootView;
    public UserDetail user;
    public PlanDetail plan;
    /**
     * Zero means not yet loaded: onCreateView fills it only while it is zero, and onClick treats
     * zero as no credits left.
     */
    public int credits = 0;
    public CreditManager creditHelper;
    /**
     * Reset to true on each click and cleared by any failed check; the prompt is sent only while
     * it is true.
     */
    public boolean valid = true;

    public DropdownAdapter toneAdapter, languageAdapter;
    public ArrayList<OptionItem> toneOptions, languageOptions;
    public TextInputLayout keyPointsLayout, toneLayout, otherToneLayout, languageLayout, otherLanguageLayout;
    public TextInputEditText keyPointsInput, otherToneInput, otherLanguageInput, messageForInput;
    public AutoCompleteTextView toneDropdown, languageDropdown;

    /**
     * Sets no user or plan; onClick reads user.is_premium, so user must be assigned before a click
     * that passes validation.
     */
    public MessageWriterFragment() {
    }

    public MessageWriterFragment(String messageFor, int type, UserDetail user, PlanDetail plan) {
        this.messageFor = messageFor;
        this.type = type;
        this.user = user;
        this.plan = plan;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_msg_gen, container, false);
        creditHelper = new CreditManager(getActivity());

        // The toolbar and write button belong to the host activity, not this layout, so the
        // activity's layout must contain both ids; setting this fragment as listener replaces any
        // listener already on the shared button.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        TextInputLayout chatLayout = rootView.findViewById(R.id.tilMsgFor);
        messageForInput = rootView.findViewById(R.id.eTextMsgFor);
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
        // Prefills the field with the constructor text, so the user starts from it and can edit
        // it.
        app.obvoro.FormUtils.setText(new StringBuilder(), messageFor, messageForInput);
        keyPointsLayout.setHint(getResources().getString(R.string.label_key_points_optional));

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
        // One OptionItem per array entry, in array order, which is the order the adapter below
        // shows.
        for (int i = 0; i < tones.length; i++) {
            optionItem = new OptionItem();
            optionItem.text = tones[i];
            toneOptions.add(optionItem);
        }
        // The index 0 here and the 1 used for language below distinguish the two dropdowns for the
        // shared listener class.
        toneDropdown.setOnItemClickListener(new DropdownItemListener(this, 0));
        // The first array entry becomes the default, so the array must not be empty or get(0)
        // throws.
        tone = toneOptions.get(0).text;
        app.obvoro.FormUtils.setDropdownText(
                new StringBuilder(""), tone, toneDropdown, false);

        // toneOptions was just assigned, so the null test never fails; the adapter is built once
        // and later passes set it again and refresh it.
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
        languageDropdown.setOnItemClickListener(new DropdownItemListener(this, 1));
        // Same default rule for language: the first entry is selected, and the array must be
        // non-empty.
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
            keyPoints = app.obvoro.FormUtils.getText(keyPointsInput);
            messageFor = app.obvoro.FormUtils.getText(messageForInput);
            valid = true;

            // Check for errors
            if (messageFor.length() == 0) {
                messageForInput.setError("Please provide document type");
                valid = false;
            }
            // The Other field counts only while its layout is visible; a blank entry leaves tone
            // empty, so the check below also flags toneLayout and sets valid to false.
            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                tone = app.obvoro.FormUtils.getText(otherToneInput);
                if (tone.length() == 0)
                    otherToneInput.setError("Please enter other tone here");
            }
            if (tone.length() == 0) {
                toneLayout.setError("Please select at least one");
                valid = false;
            }
            // Same as tone: a blank visible Other field leaves language empty, which fails the
            // next check.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = app.obvoro.FormUtils.getText(otherLanguageInput);
                if (language.length() == 0)
                    otherLanguageInput.setError("Please enter other language here");
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Call API
            if (valid) {
                // Non-premium users continue only while credits is non-zero; zero credits redirect to premium.
                if (!user.is_premium) {
                    // Both branches apply the same test, so plan matters only for how credits was
                    // loaded in onCreateView.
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

                // Example: messageFor "Birthday", empty key points, tone "Friendly" and language
                // "English" give "Write messages for Birthday & key points are  & keep the tone
                // Friendly & keep the output language in English & add smiley wherever required."
                String prompt = "Write messages for " + messageFor + " & key points are " + keyPoints + " & keep the tone " + tone + " & keep the output language in " + language + " & add smiley wherever required.";
                // keyPoints is passed separately from the prompt that already contains it, and
                // type is forwarded unchanged.
                openResponseScreen(type, prompt, keyPoints);
            }
        }
    }
}
