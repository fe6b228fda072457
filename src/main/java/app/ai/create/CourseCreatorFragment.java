/*
 * Collects a course request as a topic, a level and a language, and turns it into one prompt
 * string that it hands to openResponseScreen. onCreateView inflates the form and takes over the
 * activity's toolbar and write button. It also loads the credit count and fills both dropdowns
 * from string arrays, with their first entries preselected. Dropdown picks go to
 * LevelItemClickListener. Typed text is read only when the write button is clicked. onClick
 * validates the fields, checks credits for users who are not premium, and only then builds the
 * prompt.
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

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import appsupport.CreditManager;
import model.OptionItem;
import app.chat.ui.DropdownAdapter;

public class CourseCreatorFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public AutoCompleteTextView languageSelector;
    public AutoCompleteTextView levelSelector;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public TextInputEditText topicInput;
    public TextInputLayout levelLayout;
    public TextInputLayout otherLevelLayout;
    public TextInputEditText otherLevelInput;
    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public TextInputLayout topicLayout;
    public UserDetail user;
    public PlanDetail plan;
    /**
     * Hold the current picks. onClick overwrites them with what the form shows, and topic is
     * written back into the topic box the next time the view is created.
     */
    public String language, topic;
    /**
     * Zero means not yet loaded. onCreateView fills it only while it is 0, so a value already set
     * on this instance is kept. onClick treats 0 as no credits left for users who are not premium.
     */
    public int credits = 0;
    public View rootView;
    /**
     * Reset to true at the start of every click, so an earlier failed attempt does not block a
     * later one.
     */
    public boolean valid = true;
    /**
     * Hold OptionItem entries built from string arrays in onCreateView. The lists are untyped, so
     * every read casts to OptionItem.
     */
    public ArrayList sectionLevels;
    public ArrayList languageOptions;
    public String level;
    /**
     * Kept in fields so a view created again on the same instance reuses the existing adapters
     * instead of building new ones.
     */
    public DropdownAdapter levelAdapter;
    public DropdownAdapter languageAdapter;
   
    public CreditManager creditHelper;

    // 5 = ebook outline, 10 = write article
    public int mode = 0;
    /**
     * Leaves user and plan null and mode 0; AIGenActivity uses the other constructor.
     */
    public CourseCreatorFragment() {
        // Empty strings rather than null, so setEditText and the length checks always have a value
        // to work with.
        level = topic = language = "";
    }
    /**
     * onClick reads user.is_premium once the form is valid, so user must not be null. The given
     * topic prefills the topic box.
     */
    public CourseCreatorFragment(String topic, int mode, UserDetail user, PlanDetail plan) {
        level = language = "";
        this.topic = topic;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag_ai_course, container, false);
        creditHelper = new CreditManager(getActivity());

        // The toolbar and button belong to the hosting activity, not this layout. Each fragment
        // that uses them resets their listener, title and visibility, so the fragment whose view
        // was created last receives the clicks.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        topicLayout = rootView.findViewById(R.id.tilTopic);
        topicInput = rootView.findViewById(R.id.eTextTopic);
        levelLayout = rootView.findViewById(R.id.tilSelectLevel);
        levelSelector = rootView.findViewById(R.id.acSelectLevel);
        otherLevelLayout = rootView.findViewById(R.id.tilOtherLevel);
        otherLevelInput = rootView.findViewById(R.id.eTextOtherLevel);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelector = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        // Any mode other than 5 or 10, including the default 0, gets the generic create title.
        if (mode == 5) {
            toolbar.setTitle("" + getResources().getString(R.string.label_ebook_outline));
        }else if (mode == 10) {
            toolbar.setTitle("" + getResources().getString(R.string.label_ai_write_article));
        } else {
            toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        }

        writeButton.setVisibility(View.VISIBLE);
        topicLayout.setHint(getResources().getString(R.string.label_create_course_on)+"");

        // Writes the stored topic back into the box, so a view recreated after a click shows the
        // last submitted topic.
        FormUtils.setEditText(new StringBuilder(""), topic, topicInput);
        levelSelector.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageSelector.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        
        // Credits come from the plan when one was passed in, otherwise from CreditManager. Either
        // way they are loaded only while credits is still 0.
        if (plan == null) {
            if (credits == 0) {
                credits = creditHelper.getAvailableCredits();
            }
            
        } else {
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }

        String[] list1 = getResources().getStringArray(R.array.ai_create_section_level_list);
        sectionLevels = new ArrayList<>();
        for(int i = 0; i < list1.length; i++){
            OptionItem optionItem = new OptionItem();
            optionItem.text = list1[i];
            sectionLevels.add(optionItem);
        }
        levelSelector.setOnItemClickListener(new LevelItemClickListener(this, 0));
        // The first array entry becomes the default level, so the array needs at least one entry.
        // Every new view resets level to it, even if another level was picked before.
        level = ((OptionItem) sectionLevels.get(0)).text;
        FormUtils.setAutoCompleteText(new StringBuilder(""), level, levelSelector, false);
        if (sectionLevels != null && sectionLevels.size() > 0) {
            // The first view builds the adapter. Later views reattach the same adapter and tell it
            // to refresh.
            if (levelAdapter == null) {
                levelAdapter = new DropdownAdapter(getActivity(), sectionLevels);
                levelSelector.setAdapter(levelAdapter);
            } else {
                levelSelector.setAdapter(levelAdapter);
                levelSelector.invalidate();
                levelAdapter.notifyDataSetChanged();
            }
        }

        String[] list2 = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for(int i = 0; i < list2.length; i++){
            OptionItem optionItem = new OptionItem();
            optionItem.text = list2[i];
            languageOptions.add(optionItem);
        }
        languageSelector.setOnItemClickListener(new LevelItemClickListener(this, 1));
        // Same as the level list: the first language entry is the default and is reapplied on
        // every new view.
        language = ((OptionItem) languageOptions.get(0)).text;
        FormUtils.setAutoCompleteText(new StringBuilder(""), language, languageSelector, false);
        if (languageOptions != null && languageOptions.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
                languageSelector.setAdapter(languageAdapter);
            } else {
                languageSelector.setAdapter(languageAdapter);
                languageSelector.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {
            topic = FormUtils.getText(topicInput);
            valid = true;
            if (topic.length() == 0) {
                topicInput.setError("Please provide course topic details here");
                valid = false;
            }
            // When the other-level box is shown, its text replaces the dropdown pick. An empty box
            // only gets an error here, and the level check below then fails because level is now
            // empty.
            if (otherLevelLayout.getVisibility() == View.VISIBLE) {
                level = FormUtils.getText(otherLevelInput);
                if (level.length() == 0) {
                    otherLevelInput.setError("Please enter other course level here");
                }
            }
            // Same rule for language: an empty other-language box makes the language check below
            // set valid to false.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            if (level.length() == 0) {
                levelLayout.setError("Please select at least one");
                valid = false;
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // Premium users skip the credit check. Others with credits at 0 are sent to the
                // premium screen, and no prompt is built.
                if (!user.is_premium) {
                    if (plan != null) {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }  else {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // Example: topic Java, other level typed as Advanced and other language typed as
                // French give "Create a Course on Java & keep the course level as Advanced & Keep
                // the language French". The topic alone is passed alongside the prompt, together
                // with the mode.
                String prompt = "Create a Course on "+topic+" & keep the course level as "+level+" & Keep the language "+language;
                openResponseScreen(mode, prompt, topic);
            }


        }
    }

}
