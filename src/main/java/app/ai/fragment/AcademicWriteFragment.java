/*
 * Collects an academic writing request through a topic field and four dropdowns (type, citation,
 * tone, language), checks it, and hands a prompt built from the values to openAiResult.
 * onCreateView fills each dropdown from a string array, preselects its first entry and attaches an
 * AcademicItemClickListener whose index chooses the field it updates. Those listeners write
 * straight into this fragment's public fields. The write button belongs to the host activity, and
 * its clicks reach onClick, which reads any visible "other" boxes over the stored picks, flags
 * every empty field, and then applies the free-use limit before opening the result.
 */
package app.ai.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.ai.book.summary.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.obvoro.FormUtils;
import appsupport.CreditManager;
import app.assistant.ui.AssistantFragment;
import app.chat.ui.DropdownAdapter;
import model.OptionItem;

import java.util.ArrayList;

public class AcademicWriteFragment extends AssistantFragment implements View.OnClickListener {
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;


    // Topic
    public TextInputEditText topicEdit;


    // Type
    public TextInputLayout typeLayout;
    public AutoCompleteTextView typeDropdown;

    public TextInputLayout otherTypeLayout;
    public TextInputEditText otherTypeEdit;

    // Citation
    public TextInputLayout citationLayout;
    public AutoCompleteTextView citationDropdown;

    public TextInputLayout otherCitationLayout;
    public TextInputEditText otherCitationEdit;

    // Tone
    public TextInputLayout toneLayout;
    public AutoCompleteTextView toneDropdown;

    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneEdit;

    // Language
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;

    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageEdit;

    // Form
    public int mode = 0;
    /**
     * Shown in topicEdit by onCreateView, then replaced with that field's text on every submit.
     */
    public String topic = "";
    /**
     * These hold the current picks. onCreateView sets each to the first option and
     * AcademicItemClickListener updates them. An empty value means "other" was picked, so at
     * submit time the matching free-text box supplies the value.
     */
    public String type = "";
    public String citation = "";
    public String tone = "";
    public String language = "";

    /**
     * Reset to true at the start of each submit. Only the topic check and the four selection
     * checks set it to false.
     */
    public boolean valid = true;
    /**
     * A raw list of OptionItem in string-array order. AcademicItemClickListener indexes it by the
     * clicked row position.
     */
    public ArrayList typeItems;
    /**
     * Kept on the instance, so a later onCreateView reuses it instead of building a new adapter.
     */
    public DropdownAdapter typeAdapter;

    public ArrayList citationItems;
    public DropdownAdapter citationAdapter;

    public ArrayList toneItems;
    public DropdownAdapter toneAdapter;

    public ArrayList languageItems;
    public DropdownAdapter languageAdapter;

    public AcademicWriteFragment() {

    }

    /**
     * topic is later shown in the topic field by onCreateView, and mode is passed on to
     * openAiResult. The no-argument constructor leaves topic empty and mode at 0.
     */
    public AcademicWriteFragment(String topic, int mode) {
        this.topic = topic;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Only the write button is handled. Clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.btnWriteForMe:
                // step 1. Validate form
                topic = FormUtils.getText(topicEdit);
                valid = true;

                if (topic.length() == 0) {
                    topicEdit.setError("Please provide key points");
                    valid = false;
                }

                // While an "other" box is showing, its text replaces the stored pick. A blank box
                // only marks the box here. valid becomes false through the matching check further
                // down, which also flags the dropdown layout. For example, picking type "Other"
                // and leaving the box blank sets errors on both otherTypeEdit and typeLayout and
                // blocks the submit.
                if (otherTypeLayout.getVisibility() == View.VISIBLE) {
                    type = FormUtils.getText(otherTypeEdit);
                    if(type.length() == 0)
                        otherTypeEdit.setError("Please enter other type here");
                }

                if (otherCitationLayout.getVisibility() == View.VISIBLE) {
                    citation = FormUtils.getText(otherCitationEdit);
                    if(citation.length() == 0)
                        otherCitationEdit.setError("Please enter other type here");
                }

                if (otherToneLayout.getVisibility() == View.VISIBLE) {
                    tone = FormUtils.getText(otherToneEdit);
                    if(tone.length() == 0)
                        otherToneEdit.setError("Please enter other type here");
                }

                if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                    language = FormUtils.getText(otherLanguageEdit);
                    if(language.length() == 0)
                        otherLanguageEdit.setError("Please enter other language here");
                }

                // These checks have to run after the "other" reads above, so they test the free
                // text rather than the cleared pick.
                if (type.length() == 0) {
                    typeLayout.setError("Please select at least one");
                    valid = false;
                }

                if (citation.length() == 0) {
                    citationLayout.setError("Please select at least one");
                    valid = false;
                }

                if (tone.length() == 0) {
                    toneLayout.setError("Please select at least one");
                    valid = false;
                }

                if (language.length() == 0) {
                    languageLayout.setError("Please select at least one");
                    valid = false;
                }

                // step 2. on valid, go to open Result page
                if (valid) {
                    // check for freemium
                    if (!user.is_premium) {
                        // Zero freeCount goes to the premium redirect, with or without a plan.
                        if (plan != null) {
                            // user, plan and freeCount are inherited state. A premium user skips
                            // this block and goes straight to the prompt.
                            if (freeCount == 0) {
                                openWriteForMePremiumRedirect();
                                return;
                            }
                        } else if (freeCount == 0) {
                            // time for premium
                            openWriteForMePremiumRedirect();
                            return;
                        }
                    }
                    // Build the prompt
                    String prompt = "write a academic writing on " + topic + " & keep the type " + type + " & keep the citations in " + citation + " style & keep the tone " + tone + " & keep the language " + language + " & don't add any website in citations or references especially under retrieved from";

                    // call ai
                    openAiResult(mode, prompt, topic);
                }
                // When validation fails, the handler reaches this point without opening anything,
                // and the error marks set above stay on the form.
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The view is kept in rootView for the
        // lookups below and is also the return value.
        View view = inflater.inflate(R.layout.frag_ai_academic, container, false);
        rootView = view;

        new CreditManager(getActivity());


        // The toolbar and write button are found in the activity's layout, not in rootView. The
        // button's click listener is set to this fragment below, which is how onClick is reached.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        // init views

        // Topic
        TextInputLayout topicLayout = rootView.findViewById(R.id.tilTopic);
        topicEdit = rootView.findViewById(R.id.eTextTopic);


        // Type
        typeLayout = rootView.findViewById(R.id.tilSelectType);
        typeDropdown = rootView.findViewById(R.id.acSelectType);

        otherTypeLayout = rootView.findViewById(R.id.tilOtherType);
        otherTypeEdit = rootView.findViewById(R.id.eTextOtherType);


        // Citation
        citationLayout = rootView.findViewById(R.id.tilSelectCitation);
        citationDropdown = rootView.findViewById(R.id.acSelectCitation);

        otherCitationLayout = rootView.findViewById(R.id.tilOtherCitation);
        otherCitationEdit = rootView.findViewById(R.id.eTextOtherCitation);

        // Tone
        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);

        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneEdit = rootView.findViewById(R.id.eTextOtherTone);


        // Language
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);

        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEdit = rootView.findViewById(R.id.eTextOtherLanguage);


        // init listeners
        writeButton.setOnClickListener(this);

        // Init toolbar
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        // The button is shown explicitly, because the submit flow in onClick starts from it.
        writeButton.setVisibility(View.VISIBLE);


        // Fill topic input
        FormUtils.setText(new StringBuilder(""), topic, topicEdit);
        // Caps topic input at input_max_length from the inherited subData.app_ai_academic. The
        // topic shown just above is not filtered by this cap.
        topicEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(subData.app_ai_academic.input_max_length)});

        // style
        typeDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        citationDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // init type
        String[] typeOptions = getResources().getStringArray(R.array.ai_create_section_type_list);
        // Rebuilt on each onCreateView with one OptionItem per array entry, in array order, so a
        // row position equals the array index.
        typeItems = new ArrayList<>();
        for (int i = 0; i < typeOptions.length; i++) {
            OptionItem obj = new OptionItem();
            obj.text = typeOptions[i];
            typeItems.add(obj);
        }

        // Index 0 sends clicks to the type branch of AcademicItemClickListener. The citation, tone
        // and language dropdowns below use 1, 2 and 3.
        typeDropdown.setOnItemClickListener(new AcademicItemClickListener(AcademicWriteFragment.this, 0));
        // The first entry becomes the default pick. The string array must hold at least one entry,
        // because get(0) runs before the size check below. The default is not compared with
        // "other", so the other-type box keeps its layout visibility until the user clicks.
        type = ((OptionItem) typeItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), type, typeDropdown, false);

        // set adapter
        if (typeItems != null && typeItems.size() > 0) {
            if (typeAdapter == null) {
                typeAdapter = new DropdownAdapter(getActivity(), typeItems);
                typeDropdown.setAdapter(typeAdapter);
            } else {
                typeDropdown.setAdapter(typeAdapter);
                typeDropdown.invalidate();
                typeAdapter.notifyDataSetChanged();
            }
        }

        // init citation
        String[] citationOptions = getResources().getStringArray(R.array.ai_create_section_citation_list);
        citationItems = new ArrayList<>();
        for (int i = 0; i < citationOptions.length; i++) {
            OptionItem obj = new OptionItem();
            obj.text = citationOptions[i];
            citationItems.add(obj);
        }

        // Index 1 sends clicks to the citation branch of the listener.
        citationDropdown.setOnItemClickListener(new AcademicItemClickListener(AcademicWriteFragment.this, 1));
        // Same rule as type: the citation array must be non-empty, and its first entry is the
        // default.
        citation = ((OptionItem) citationItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), citation, citationDropdown, false);


        // set adapter
        if (citationItems != null && citationItems.size() > 0) {
            if (citationAdapter == null) {
                citationAdapter = new DropdownAdapter(getActivity(), citationItems);
                citationDropdown.setAdapter(citationAdapter);
            } else {
                citationDropdown.setAdapter(citationAdapter);
                citationDropdown.invalidate();
                citationAdapter.notifyDataSetChanged();
            }
        }


        // init tone
        String[] toneOptions = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneItems = new ArrayList<>();
        for (int i = 0; i < toneOptions.length; i++) {
            OptionItem obj = new OptionItem();
            obj.text = toneOptions[i];
            toneItems.add(obj);
        }

        // Index 2 sends clicks to the tone branch of the listener.
        toneDropdown.setOnItemClickListener(new AcademicItemClickListener(AcademicWriteFragment.this, 2));
        // Same rule as type: the tone array must be non-empty, and its first entry is the default.
        tone = ((OptionItem) toneItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), tone, toneDropdown, false);


        // set adapter
        if (toneItems != null && toneItems.size() > 0) {
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneItems);
                toneDropdown.setAdapter(toneAdapter);
            } else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }


        // init language
        String[] languageOptions = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageItems = new ArrayList<>();
        for (int i = 0; i < languageOptions.length; i++) {
            OptionItem obj = new OptionItem();
            obj.text = languageOptions[i];
            languageItems.add(obj);
        }

        // Index 3 falls into the listener's default branch, which handles language.
        languageDropdown.setOnItemClickListener(new AcademicItemClickListener(AcademicWriteFragment.this, 3));
        // Same rule as type: the language array must be non-empty, and its first entry is the
        // default.
        language = ((OptionItem) languageItems.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);


        // set adapter
        if (languageItems != null && languageItems.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        // The returned view is the same one stored in rootView.
        return view;
    }
}
