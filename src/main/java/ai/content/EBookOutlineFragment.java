/*
 * Form fragment that collects a topic and a language, checks both, applies the credit gate and
 * hands an outline prompt to the response screen. onCreateView wires the hosting activity's
 * toolbar and write button, fills in the topic given at construction, and loads the language list
 * with its first entry preselected; LanguageSelectListener kind 16 handles picks. onClick reads
 * the fields and stops, with errors shown, if any is empty. It then sends non-premium users with
 * zero credit to the premium screen and otherwise builds the prompt.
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
import app.obvoro.FormUtils;
import app.obvoro.LanguageSelectListener;
import app.obvoro.ObvoRoBaseFragment;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

/**
 * E-Book outline form (E-Book build, type 8): a topic and a language, the same credit gate as the
 * other E-Book forms, then the outline prompt goes to the response screen.
 */
public class EBookOutlineFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public TextInputEditText topicInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    /**
     * Rebuilt from the ai_create_section_language_list array on each onCreateView and shown
     * through the dropdown adapter.
     */
    public ArrayList<OptionItem> languages;
    public String topic = "";
    public String language = "";
    /**
     * Passed unchanged to openResponseScreen as the request type.
     */
    public int mode;
    /**
     * Zero means not yet loaded or used up; onCreateView reloads it only while it is zero, so a
     * nonzero value is kept when the view is recreated.
     */
    public int availableCredit;
    public UserDetail user;
    public PlanDetail plan;

    /**
     * Leaves user and plan null; onClick reads user.is_premium once the fields validate, so user
     * must be set before the write button is pressed.
     */
    public EBookOutlineFragment() {
    }

    public EBookOutlineFragment(String topic, int mode, UserDetail user, PlanDetail plan) {
        this.topic = topic;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_ai_ebook_outline, container, false);
        // The toolbar and write button come from the hosting activity, not this layout, so the
        // host must contain R.id.toolbar and R.id.btnWriteForMe.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        AppCompatButton writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        topicInput = rootView.findViewById(R.id.eTextTopic);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        // Registering this fragment replaces whichever listener the shared button had before, so
        // only the form on screen answers it.
        writeButton.setOnClickListener(this);
        writeButton.setVisibility(View.VISIBLE);
        toolbar.setTitle("" + getResources().getString(R.string.label_ebook_outline));
        // Passing an empty builder makes the field show exactly topic, which is an empty string
        // with the no-argument constructor.
        FormUtils.setInputText(new StringBuilder(""), topic, topicInput);
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        if (availableCredit == 0) {
            // Without a plan, the credit stored by CreditManager is used; with one, its
            // available_credit. Example: plan null and a stored credit of 5 gives 5.
            availableCredit = plan == null ? new CreditManager(getActivity()).getCredit() : plan.available_credit;
        }

        languages = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.ai_create_section_language_list)) {
            OptionItem item = new OptionItem();
            item.text = name;
            languages.add(item);
        }
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 16));
        // get(0) requires the language array to have at least one entry; that entry becomes the
        // default choice.
        language = languages.get(0).text;
        // The false flag keeps the AutoCompleteTextView from filtering and opening its list on
        // this change made in code.
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        languageDropdown.setAdapter(new DropdownAdapter(getActivity(), languages));
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        // Only the write button is handled; any other view sent to this listener is ignored.
        if (view.getId() != R.id.btnWriteForMe) {
            return;
        }
        topic = FormUtils.textOf(topicInput);
        boolean valid = true;
        // The text is already trimmed, so input made only of spaces counts as empty.
        if (topic.length() == 0) {
            topicInput.setError("Please enter topic/description details");
            valid = false;
        }
        // When the other-language field is visible, its text replaces the dropdown choice; if it
        // is empty, it gets an error here and also fails the check below, so both fields are
        // marked.
        if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
            language = FormUtils.textOf(otherLanguageInput);
            if (language.length() == 0) otherLanguageInput.setError("Please enter other language here");
        }
        if (language.length() == 0) {
            languageLayout.setError("Please select at least one");
            valid = false;
        }
        // Every check runs before this return, so all empty fields show their errors at once.
        if (!valid) {
            return;
        }
        // Premium users pass whatever their credit; others need a nonzero credit.
        if (!user.is_premium && availableCredit == 0) {
            openPremiumRedirect();
            return;
        }
        // Example: topic "Gardening" and language "English" produce "Create an ebook outline on
        // Gardening & keep the language English"; the topic is also passed on by itself.
        openResponseScreen(mode, "Create an ebook outline on " + topic + " & keep the language " + language, topic);
    }
}
