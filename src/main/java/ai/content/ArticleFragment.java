/*
 * Collects an article request from a form, turns it into one prompt sentence and hands it to
 * openResponseScreen from the base fragment. onCreateView inflates the form, fills the tone and
 * language dropdowns from string-array resources with the first entry preselected, and loads the
 * credit count. ArticleToneListener then writes each dropdown pick back into this fragment's
 * public tone and language fields. onClick reads the text fields, validates every input, sends
 * non-premium users without credit to openPremiumRedirect, and otherwise builds the prompt.
 * Because the listener shares these fields, the view must be created before any pick or click.
 */
package ai.content;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.chat.ui.DropdownAdapter;

import app.obvoro.ObvoRoBaseFragment;

import app.obvoro.FormUtils;

import appsupport.CreditManager;

import model.OptionItem;

import java.util.ArrayList;

public class ArticleFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;

    public TextInputEditText topicInput;
    public TextInputEditText keywordsInput;

    public TextInputLayout toneLayout;
    public AutoCompleteTextView toneSelect;
    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneInput;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageSelect;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;

    public ArrayList tones, languages;
    public DropdownAdapter toneAdapter, languageAdapter;

    /**
     * Passed unchanged to openResponseScreen; this fragment does not branch on it.
     */
    public int mode = 0;
    public String topic = "";
    public String keywords = "";
    public String tone = "", language = "";
    public CreditManager credits;

    /**
     * Zero means not yet loaded. onCreateView fills it only while it is still zero, so a nonzero
     * value set from outside survives view recreation.
     */
    public int availableCredit = 0;
    public UserDetail user;
    public PlanDetail plan;
    public boolean valid = true;


    /**
     * Leaves user null. A valid submit reads user.is_premium in onClick, so user has to be
     * assigned before that.
     */
    public ArticleFragment() {
    }

    public ArticleFragment(String topic, int mode, UserDetail user, PlanDetail plan) {
        this.topic = topic;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    //region == ObvoRoBaseFragment ==
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_ebook_content, container, false);

        credits = new CreditManager(getActivity());
        // The toolbar and the write button belong to the host activity, not to this fragment's
        // layout. They are looked up through getActivity() and rebound to this fragment each time
        // the view is created.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout topicLayout = rootView.findViewById(R.id.tilTopic);
        topicInput = rootView.findViewById(R.id.eTextTopic);
        TextInputLayout keywordsLayout = rootView.findViewById(R.id.tilKeywords);
        keywordsInput = rootView.findViewById(R.id.eTextKeywords);
        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneSelect = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelect = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);
        toolbar.setTitle("" + getResources().getString(R.string.label_ebook_content));
        writeButton.setVisibility(View.VISIBLE);
        FormUtils.setInputText(new StringBuilder(""), topic, topicInput);

        toneSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credit comes from CreditManager when no plan is attached, and from the plan's
        // available_credit otherwise. Either way it is read only while availableCredit is still
        // zero.
        if (plan == null) {
            if (availableCredit == 0) {
                availableCredit = credits.getCredit();
            }
        } else {
            if (availableCredit == 0) {
                availableCredit = plan.available_credit;
            }
        }

        int i = 0;
        String[] genres = getResources().getStringArray(R.array.ai_create_section_tone_list);
        tones = new ArrayList();
        while (i < genres.length) {
            OptionItem item = new OptionItem();
            item.text = genres[i];
            tones.add(item);
            i++;
        }
        toneSelect.setOnItemClickListener(new ArticleToneListener(this, 0));
        // The tone array must hold at least one entry, because get(0) runs before the size check
        // below. That entry becomes the tone without any click.
        tone = ((OptionItem) tones.get(0)).text;
        FormUtils.setDropDownText(new StringBuilder(""), tone, toneSelect, false);
        if (tones != null && tones.size() > 0) {
            // On a recreated view the existing adapter is reused and keeps the list it was built
            // with. The listener indexes the new tones list, which is read from the same array
            // resource, so positions still line up.
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), tones);
                toneSelect.setAdapter(toneAdapter);
            } else {
                toneSelect.setAdapter(toneAdapter);
                toneSelect.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        int j = 0;
        String[] languagesArr = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList();
        while (j < languagesArr.length) {
            OptionItem item = new OptionItem();
            item.text = languagesArr[j];
            languages.add(item);
            j++;
        }
        languageSelect.setOnItemClickListener(new ArticleToneListener(this, 1));
        // Same preselection as for tone: the first language entry is the default, so the array
        // must not be empty.
        language = ((OptionItem) languages.get(0)).text;
        FormUtils.setDropDownText(new StringBuilder(""), language, languageSelect, false);
        if (languages != null && languages.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languages);
                languageSelect.setAdapter(languageAdapter);
            } else {
                languageSelect.setAdapter(languageAdapter);
                languageSelect.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }
        return rootView;
    }
    //endregion

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnWriteForMe) {
            // The checks below run without an early exit, so several fields can show their errors
            // at once.
            topic = FormUtils.textOf(topicInput);
            keywords = FormUtils.textOf(keywordsInput);
            valid = true;

            if (topic.length() == 0) {
                topicInput.setError("Please enter topic/description details");
                valid = false;
            }
            // A visible free-text row means "Other" was picked, and the listener left tone empty;
            // the typed text now replaces it. If that text is empty, the row gets an inline error
            // and the tone check below marks the form invalid.
            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                tone = FormUtils.textOf(otherToneInput);
                if (tone.length() == 0) otherToneInput.setError("Please enter other tone here");
            }
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.textOf(otherLanguageInput);
                if (language.length() == 0)
                    otherLanguageInput.setError("Please enter other language here");
            }
            // Catches an empty tone, for example an "Other" pick whose free-text row was left
            // blank.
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
                    // user must be non-null here. Premium users skip the credit check; for
                    // everyone else a count of exactly zero stops the request before any prompt is
                    // built.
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
                // With topic "Cats", keywords "pets", tone "Formal" and language "English" this
                // gives "Write an article on Cats and keywords pets and tone Formal & keep the
                // language English". Keywords are not checked, so empty keywords leave a gap in
                // the sentence.
                String dialogContent = "Write an article on " + topic + " and keywords " + keywords + " and tone " + tone + " & keep the language " + language;
                openResponseScreen(mode, dialogContent, topic);
            }
        }
    }
}
