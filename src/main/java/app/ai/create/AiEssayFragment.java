/*
 * Collects an essay request (key points, plus a type, tone and language from resource-backed
 * dropdowns, each with an optional free-text "other" field) and turns it into one prompt string.
 * onCreateView inflates the form, binds the hosting activity's toolbar and submit button, and
 * loads the credit count. It also fills the three dropdowns, each defaulting to its first entry.
 * onClick then validates the inputs and sends non-premium users with zero credits to the premium
 * screen. Otherwise it passes the prompt to openResponseScreen with mode and topic. The public
 * fields are shared with the dropdown listeners, which are handed this fragment.
 */
package app.ai.create;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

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
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class AiEssayFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;

    public Toolbar toolbar;
    public AppCompatButton submitButton;

    public TextInputEditText keyPointsEdit;

    public TextInputLayout typeLayout;
    public AutoCompleteTextView typeDropdown;
    public TextInputLayout otherTypeLayout;
    public TextInputEditText otherTypeEdit;

    public TextInputLayout toneLayout;
    public AutoCompleteTextView toneDropdown;
    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneEdit;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageEdit;

    public CreditManager creditHelper;
    public ArrayList typeList;
    public DropdownAdapter typeAdapter;
    public ArrayList toneList;
    public DropdownAdapter toneAdapter;
    public ArrayList languageList;
    public DropdownAdapter languageAdapter;
    /**
     * Passed through unchanged to openResponseScreen; nothing in this class branches on it.
     */
    public int mode = 0;
    public UserDetail user;
    public PlanDetail plan;
    /**
     * Zero means not loaded yet. onCreateView only fills it while it is still 0, and onClick
     * treats 0 as no credits left.
     */
    public int credits = 0;
    /**
     * Reset to true on every click; any failed required check sets it to false and stops the
     * request.
     */
    public boolean valid = true;

    /**
     * topic is seeded by the constructor to prefill the key-points field and is overwritten with
     * that field's text on each click. The other three start empty and get the first dropdown
     * entry in onCreateView.
     */
    public String topic = "", essayType = "", essayTone = "", essayLanguage = "";

    /**
     * With this constructor user stays null, and onClick reads user.is_premium once validation
     * passes, so user must be set before the form is submitted.
     */
    public AiEssayFragment() {
    }

    public AiEssayFragment(String topic,
                           int mode,
                           UserDetail user,
                           PlanDetail plan) {
        this.topic = topic;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {
            // The key-points text is required; an empty field shows an inline error and blocks the
            // request.
            topic = FormUtils.getText(keyPointsEdit);
            valid = true;
            if (topic.length() == 0) {
                keyPointsEdit.setError("Please provide key points");
                valid = false;
            }

            // The other-type text replaces the dropdown value only while its layout is visible. An
            // empty entry sets essayType to "", so the check further down rejects it; the error
            // here only marks the field.
            if (otherTypeLayout.getVisibility() == View.VISIBLE) {
                essayType = FormUtils.getText(otherTypeEdit);
                if (essayType.length() == 0) {
                    otherTypeEdit.setError("Please enter other type here");
                }
            }

            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                essayTone = FormUtils.getText(otherToneEdit);
                if (essayTone.length() == 0) {
                    otherToneEdit.setError("Please enter other genre here");
                }
            }

            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                essayLanguage = FormUtils.getText(otherLanguageEdit);
                if (essayLanguage.length() == 0) {
                    otherLanguageEdit.setError("Please enter other language here");
                }
            }

            // These checks see either the value held since view creation or selection, or the
            // other-field text read above, so each of the three needs a non-empty value.
            if (essayType.length() == 0) {
                typeLayout.setError("Please select at least one");
                valid = false;
            }
            if (essayTone.length() == 0) {
                toneLayout.setError("Please select at least one");
                valid = false;
            }
            if (essayLanguage.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Non-premium users with zero credits, with or without a plan, open the premium screen.
            if (valid) {
                // Premium users skip the credit check entirely. credits is the value loaded in
                // onCreateView and is not re-read here.
                if (!user.is_premium) {
                    if (plan!=null) {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    } else {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // For example, topic "climate", type "Argumentative", tone "Formal" and language
                // "English" give "Write an essay on climate & essay type to be Argumentative &
                // essay tone to be Formal & make it plagiarism free & Keep the language English".
                String msg = "Write an essay on " + topic + " & essay type to be " + essayType + " & essay tone to be " + essayTone + " & make it plagiarism free" + " & Keep the language " + essayLanguage;
                // The raw key-points text goes along separately from the built prompt.
                openResponseScreen(mode, msg, topic);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment framework, not here.
        rootView = inflater.inflate(R.layout.frag_ai_essay, container, false);
        creditHelper = new CreditManager(getActivity());
        // Toolbar and submit button belong to the hosting activity, not this layout. Each form
        // fragment that builds its view takes over the same button's single click listener.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout topicLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsEdit = rootView.findViewById(R.id.eTextKeyPoints);

        typeLayout = rootView.findViewById(R.id.tilSelectType);
        typeDropdown = rootView.findViewById(R.id.acSelectType);
        otherTypeLayout = rootView.findViewById(R.id.tilOtherType);
        otherTypeEdit = rootView.findViewById(R.id.eTextOtherType);

        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneEdit = rootView.findViewById(R.id.eTextOtherTone);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEdit = rootView.findViewById(R.id.eTextOtherLanguage);


        submitButton.setOnClickListener(this);

        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        submitButton.setVisibility(View.VISIBLE);

        // Concatenation turns the topic into text; the no-argument constructor leaves it as "",
        // giving an empty field.
        keyPointsEdit.setText("" + topic);

        typeDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credits come from CreditManager when there is no plan and from the plan's
        // available_credit otherwise. In both cases this only happens if no nonzero count is
        // already held.
        if (plan==null) {
            if (credits == 0) {
                credits = creditHelper.getCredits();
            }
        } else {
            if (credits==0)
                credits = plan.available_credit;
        }

        // Each string resource entry is wrapped in an OptionItem so DropdownAdapter can display
        // it.
        String[] types = getResources().getStringArray(R.array.ai_create_section_type_list);
        typeList = new ArrayList();
        for (int i = 0; i < types.length; i++) {
            OptionItem option = new OptionItem();
            option.text = types[i];
            typeList.add(option);
        }
        // Index 0 identifies the type dropdown to SelectionItemClickListener; tone uses 1 and
        // language uses 2.
        typeDropdown.setOnItemClickListener(new SelectionItemClickListener(this, 0));
        // The first entry becomes the default, so the resource array needs at least one item.
        // Passing false to setText sets the text without filtering the suggestion list.
        essayType = ((OptionItem) typeList.get(0)).text;
        typeDropdown.setText("" + essayType, false);
        if (typeList != null && typeList.size() > 0) {
            // An adapter left from an earlier view of this same instance is reused and refreshed
            // instead of being rebuilt.
            if (typeAdapter==null) {
                typeAdapter = new DropdownAdapter(getActivity(), typeList);
                typeDropdown.setAdapter(typeAdapter);
            }
            else {
                typeDropdown.setAdapter(typeAdapter);
                typeDropdown.invalidate();
                typeAdapter.notifyDataSetChanged();
            }
        }

        String[] genres = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneList = new ArrayList();
        for (int i = 0; i < genres.length; i++) {
            OptionItem option = new OptionItem();
            option.text = genres[i];
            toneList.add(option);
        }
        // Same listener class as the type dropdown, told by index 1 that this is the tone list.
        toneDropdown.setOnItemClickListener(new SelectionItemClickListener(this, 1));
        // Tone defaults to the first entry as well, so a user who never opens the list still
        // passes validation.
        essayTone = ((OptionItem) toneList.get(0)).text;
        toneDropdown.setText("" + essayTone, false);
        if (toneList != null && toneList.size() > 0) {
            if (toneAdapter==null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneList);
                toneDropdown.setAdapter(toneAdapter);
            }
            else {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        // The language list comes from the same resource array that the hashtag and joke forms
        // use.
        String[] lang = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList();
        for (int i = 0; i < lang.length; i++) {
            OptionItem option = new OptionItem();
            option.text = lang[i];
            languageList.add(option);
        }
        languageDropdown.setOnItemClickListener(new SelectionItemClickListener(this, 2));
        // Language defaults to the first entry, which also keeps the validation in onClick from
        // failing untouched.
        essayLanguage = ((OptionItem) languageList.get(0)).text;
        languageDropdown.setText("" + essayLanguage, false);
        if (languageList != null && languageList.size() > 0) {
            if (languageAdapter==null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageList);
                languageDropdown.setAdapter(languageAdapter);
            }
            else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }
}
