/*
 * Builds a form for generating a short bio: a free-text subject field plus platform, tone, length
 * and language dropdowns, each filled from a string-array resource and preset to its first entry.
 * Dropdown picks arrive through SocialItemClickListener objects, each given this fragment and an
 * index from 0 to 3, which write into the public fields. The host activity's shared write button
 * calls onClick. onClick reads and validates the fields, sends non-premium users whose credit
 * count is zero to openPremiumRedirect, and otherwise builds one English prompt string that goes
 * to openResponseScreen with the category and subject.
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
import model.OptionItem;
import appsupport.CreditManager;

import java.util.ArrayList;

public class BioGeneratorFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    /**
     * Passed unchanged to openResponseScreen; this class never inspects it.
     */
    public int category = 0;
    /**
     * Current selections. onCreateView presets the four dropdown values, and onClick may replace
     * them with text typed into the matching "other" fields. They are public so the item-click
     * listeners can write them.
     */
    public String bioFor = "";
    public String platform = "";
    public String tone = "";
    public String length = "";
    public String language = "";

    public PlanDetail plan;
    public CreditManager creditTracker;
    public android.view.View rootView;

    public androidx.appcompat.widget.Toolbar toolbar;
    public androidx.appcompat.widget.AppCompatButton writeButton;
    public com.google.android.material.textfield.TextInputEditText bioEditText;
    public android.widget.AutoCompleteTextView platformDropdown;

    public com.google.android.material.textfield.TextInputLayout selectToneLayout;
    public android.widget.AutoCompleteTextView toneDropdown;
    public com.google.android.material.textfield.TextInputLayout otherPlatformLayout;
    public com.google.android.material.textfield.TextInputEditText otherPlatformEditText;
    public com.google.android.material.textfield.TextInputLayout otherToneLayout;
    public com.google.android.material.textfield.TextInputEditText otherToneEditText;

    public com.google.android.material.textfield.TextInputLayout selectLengthLayout;
    public android.widget.AutoCompleteTextView lengthDropdown;
    public com.google.android.material.textfield.TextInputLayout otherLengthLayout;
    public com.google.android.material.textfield.TextInputEditText otherLengthEditText;

    public com.google.android.material.textfield.TextInputLayout selectLanguageLayout;
    public android.widget.AutoCompleteTextView languageDropdown;
    public com.google.android.material.textfield.TextInputLayout otherLanguageLayout;
    public com.google.android.material.textfield.TextInputEditText otherLanguageEditText;

    public app.chat.ui.DropdownAdapter platformAdapter;
    public ArrayList<OptionItem> platformItems;
    public app.chat.ui.DropdownAdapter toneAdapter;
    public ArrayList<OptionItem> toneItems;
    public app.chat.ui.DropdownAdapter lengthAdapter;
    public ArrayList<OptionItem> lengthItems;
    public app.chat.ui.DropdownAdapter languageAdapter;
    public ArrayList<OptionItem> languageItems;

    /**
     * Zero means not yet loaded: onCreateView fills it only while it is still 0, so a value
     * already set on this instance is kept.
     */
    public int availableCredits = 0;
    public UserDetail user;
    /**
     * Reset to true at each click, then cleared by any failed check.
     */
    public boolean isValid = true;

    /**
     * Leaves user and plan null. onClick reads user.is_premium once the input is valid, so user
     * must be set before a valid click.
     */
    public BioGeneratorFragment() {}

    /**
     * bio prefills the subject field in onCreateView.
     */
    public BioGeneratorFragment(String bio, int category, UserDetail user, PlanDetail plan) {
        bioFor = bio;
        this.category = category;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_bio_gen, container, false);
        creditTracker = new CreditManager(getActivity());
        // The toolbar and write button are looked up in the host activity, not in rootView, so
        // they are shared with anything else the activity shows.
        toolbar = (androidx.appcompat.widget.Toolbar) getActivity().findViewById(R.id.toolbar);
        writeButton = (androidx.appcompat.widget.AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        com.google.android.material.textfield.TextInputLayout bioLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilBioFor);
        bioEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.eTextBioFor);
        com.google.android.material.textfield.TextInputLayout platformLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilSelectPlatform);
        platformDropdown = (android.widget.AutoCompleteTextView) rootView.findViewById(R.id.acSelectPlatform);
        otherPlatformLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilOtherPlatform);
        otherPlatformEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.eTextOtherPlatform);
        selectToneLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = (android.widget.AutoCompleteTextView) rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilOtherTone);
        otherToneEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.eTextOtherTone);
        selectLengthLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilSelectLength);
        lengthDropdown = (android.widget.AutoCompleteTextView) rootView.findViewById(R.id.acSelectLength);
        otherLengthLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilOtherLength);
        otherLengthEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.eTextOtherLength);
        selectLanguageLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (android.widget.AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);

        // setOnClickListener replaces any earlier listener, so the button reports to whichever
        // fragment last ran onCreateView.
        writeButton.setOnClickListener(this);
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        writeButton.setVisibility(View.VISIBLE);
        FormUtils.setEditorText(new StringBuilder(""), bioFor, bioEditText);

        platformDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        lengthDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credits come from the plan's available_credit when a plan was given, otherwise from
        // CreditManager. Example: with plan null and the field still 0, getAvailableCredits()
        // supplies the count; if it returns 0, the field stays 0 and the next onCreateView asks
        // again.
        if (plan == null) {
            if (availableCredits == 0) { availableCredits = creditTracker.getAvailableCredits(); }
        } else {
            if (availableCredits == 0) { availableCredits = plan.available_credit; }
        }

        // The same steps repeat for tone, length and language: build OptionItems from the array,
        // attach a listener with its index, preset the first entry, then attach an adapter.
        String[] platformArray = getResources().getStringArray(R.array.ai_create_section_platform_list);
        platformItems = new ArrayList<>();

        for (int i = 0; i < platformArray.length; i++) {
            OptionItem item = new OptionItem();
            item.text = platformArray[i];
            platformItems.add(item);
        }

        // Index 0 marks the platform dropdown; tone, length and language use 1, 2 and 3.
        platformDropdown.setOnItemClickListener(new SocialItemClickListener(this, 0));

        // get(0) runs before the size check below, so the resource array needs at least one entry
        // or this throws IndexOutOfBoundsException.
        platform = platformItems.get(0).text;

        FormUtils.setDropdownText(new StringBuilder(""), platform, platformDropdown, false);

        if (platformItems != null && platformItems.size() > 0) {

            // The adapter is created once per fragment instance; when the view is rebuilt, the
            // existing adapter is reattached and notified instead.
            if (platformAdapter == null) {
                platformAdapter = new app.chat.ui.DropdownAdapter(getActivity(), platformItems);
                platformDropdown.setAdapter(platformAdapter);
            } else {
                platformDropdown.setAdapter(platformAdapter);
                platformDropdown.invalidate();

                platformAdapter.notifyDataSetChanged();
            }

        }

        String[] toneArray = getResources().getStringArray(R.array.ai_create_section_tone_list);

        toneItems = new ArrayList<>();

        for (int i = 0; i < toneArray.length; i++) {

            OptionItem item = new OptionItem();
            item.text = toneArray[i];
            toneItems.add(item);

        }

        toneDropdown.setOnItemClickListener(new SocialItemClickListener(this, 1));

        tone = toneItems.get(0).text;

        FormUtils.setDropdownText(new StringBuilder(""), tone, toneDropdown, false);

        if (toneItems != null && toneItems.size() > 0) {

            if (toneAdapter == null) {
                toneAdapter = new app.chat.ui.DropdownAdapter(getActivity(), toneItems);
                toneDropdown.setAdapter(toneAdapter);
            } else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();

                toneAdapter.notifyDataSetChanged();
            }

        }

        String[] lengthArray = getResources().getStringArray(R.array.ai_create_section_length_list);

        lengthItems = new ArrayList<>();

        for (int i = 0; i < lengthArray.length; i++) {

            OptionItem item = new OptionItem();
            item.text = lengthArray[i];
            lengthItems.add(item);

        }

        lengthDropdown.setOnItemClickListener(new SocialItemClickListener(this, 2));

        length = lengthItems.get(0).text;

        FormUtils.setDropdownText(new StringBuilder(""), length, lengthDropdown, false);

        if (lengthItems != null && lengthItems.size() > 0) {

            if (lengthAdapter == null) {
                lengthAdapter = new app.chat.ui.DropdownAdapter(getActivity(), lengthItems);
                lengthDropdown.setAdapter(lengthAdapter);
            } else {
                lengthDropdown.setAdapter(lengthAdapter);
                lengthDropdown.invalidate();

                lengthAdapter.notifyDataSetChanged();
            }

        }

        String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);

        languageItems = new ArrayList<>();

        for (int i = 0; i < languageArray.length; i++) {

            OptionItem item = new OptionItem();
            item.text = languageArray[i];
            languageItems.add(item);

        }

        languageDropdown.setOnItemClickListener(new SocialItemClickListener(this, 3));

        language = languageItems.get(0).text;

        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);

        if (languageItems != null && languageItems.size() > 0) {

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
            // The subject is read at click time, so edits made after onCreateView are used; an
            // empty subject fails validation.
            bioFor = FormUtils.readText(bioEditText);
            isValid = true;

            if (bioFor.length() == 0) {
                bioEditText.setError("Please provide bio for details");
                isValid = false;
            }

            // A visible "other" platform field overrides the dropdown choice. Its text is used
            // even when empty, because platform gets no emptiness check.
            if (otherPlatformLayout.getVisibility() == View.VISIBLE) {
                platform = FormUtils.readText(otherPlatformEditText);
            }

            // For tone, length and language, an empty "other" field is marked here. Being empty,
            // the value then also fails the shared check further down, which marks the dropdown
            // layout and clears isValid.
            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                tone = FormUtils.readText(otherToneEditText);

                if (tone.length() == 0) {
                    otherToneEditText.setError("Please enter other tone here");
                }

            }

            if (otherLengthLayout.getVisibility() == View.VISIBLE) {
                length = FormUtils.readText(otherLengthEditText);

                if (length.length() == 0) {
                    otherLengthEditText.setError("Please enter other length here");
                }

            }

            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.readText(otherLanguageEditText);

                if (language.length() == 0) {
                    otherLanguageEditText.setError("Please enter other language here");
                }

            }

            // These checks run after the overrides, so they test the value that will go into the
            // prompt.
            if (tone.length() == 0) {
                selectToneLayout.setError("Please select at least one");
                isValid = false;
            }

            if (length.length() == 0) {
                selectLengthLayout.setError("Please select at least one");
                isValid = false;
            }

            if (language.length() == 0) {
                selectLanguageLayout.setError("Please select at least one");
                isValid = false;
            }

            if (isValid) {

                // Non-premium users without credits are sent to the premium screen
                if (!user.is_premium) {
                    // Premium users skip the credit test. With or without a plan the outcome is
                    // the same: exactly zero credits redirects and returns before any prompt is
                    // built.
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

                // Example: bioFor "a chef", platform "Blog", tone "Friendly", length "Short",
                // language "English" gives "write a bio for a chef & platform is Blog & keep the
                // tone Friendly & length Short & auto detect the key points language & write in
                // the same detected language English".
                StringBuilder promptStringBuilder = new StringBuilder("write a bio for ");
                promptStringBuilder = promptStringBuilder.append(bioFor).append(" & platform is ").append(platform).append(
                        " & keep the tone ").append(tone).append(" & length ").append(length).append(
                        " & auto detect the key points language & write in the same detected language ").append(language);

                // Both the full prompt and the raw subject are passed; no credit is deducted in
                // this class.
                openResponseScreen(category, promptStringBuilder.toString(), bioFor);

            }

        }
    }

}
