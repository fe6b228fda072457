/*
 * Shows the advisor request form, collects a description, topic and language, checks them, and
 * turns them into one text prompt for the base-class response screen. onCreateView binds the
 * views, loads the credit balance and fills both dropdowns from string arrays. Each dropdown is
 * wired to an AdvisorDropdownListener that writes picks back into the public topic and language
 * fields. onClick runs for the activity's write button: it reads the inputs and marks every empty
 * field, and only when all checks pass does it weigh premium status and credit to open either the
 * premium screen or the response screen.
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

public class AdvisorFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public DropdownAdapter languageAdapter;
    public TextInputLayout languageLayout;
    public ArrayList<OptionItem> languageList;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public View rootView;
    public TextInputLayout keyPointsLayout;
    public TextInputEditText keyPointsInput;
    public DropdownAdapter topicAdapter;
    public TextInputLayout topicLayout;
    public ArrayList<OptionItem> topicList;

    public TextInputEditText otherTopicInput;
    public TextInputLayout otherTopicLayout;

    public CreditManager creditHelper;
    /**
     * Credit balance, loaded once per instance. 0 means both "not yet loaded" and "none left", and
     * a non-premium user at 0 is sent to the premium screen.
     */
    public int credit;
    public Toolbar toolbar;
    public PlanDetail plan;
    /**
     * Reset to true on each click and cleared by any failed check, so one bad field blocks
     * submission while all errors still show.
     */
    public boolean valid;
    public UserDetail user;
    public AppCompatButton writeButton;
    public int categoryId;
    public String keyPoints;
    public String topic;
    public String language;
    public AutoCompleteTextView languageDropdown;
    public AutoCompleteTextView topicDropdown;

    public AdvisorFragment() {
        categoryId = 0;
        keyPoints = "";
        topic = "";
        language = "";
        credit = 0;
        valid = true;
    }

    /**
     * Prefills the description with str and sets the category, user and plan. onClick reads user,
     * so the fragment must be built this way before the button is used.
     */
    public AdvisorFragment(String str, int i, UserDetail userDetail, PlanDetail planDetail) {
        categoryId = 0;
        topic = "";
        language = "";
        credit = 0;
        valid = true;
        keyPoints = str;
        categoryId = i;
        user = userDetail;
        plan = planDetail;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_advisor, container, false);
        creditHelper = new CreditManager(getActivity());
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The toolbar and write button belong to the host activity, not this layout, so they are
        // looked up there. Setting this fragment as the button's listener replaces any earlier
        // one.
        writeButton = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        keyPointsLayout = (TextInputLayout) rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = (TextInputEditText) rootView.findViewById(R.id.eTextKeyPoints);
        topicLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectTopic);
        topicDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectTopic);
        otherTopicLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherTopic);
        otherTopicInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherTopic);
        languageLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);
        writeButton.setOnClickListener(this);
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        writeButton.setVisibility(View.VISIBLE);
        FormUtils.setEditText(new StringBuilder(), keyPoints, keyPointsInput);
        keyPointsLayout.setHint("Enter Advice Description");
        topicDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        // A plan, when present, supplies available_credit; otherwise CreditManager is asked.
        // Either source is used only while credit is still 0, so a value loaded earlier in this
        // instance survives a view rebuild.
        PlanDetail planDetail = plan;
        if (planDetail == null) {
            if (credit == 0) {
                credit = creditHelper.getCredit();
            }
        } else if (credit == 0) {
            credit = planDetail.available_credit;
        }
        // Each string in the array becomes one OptionItem in array order, which is the order the
        // listener indexes. The array must hold at least one entry, because the first is taken as
        // the default topic.
        String[] topicArray = getResources().getStringArray(R.array.ai_create_section_topic_list);
        this.topicList = new ArrayList<>();
        for (int i = 0; i < topicArray.length; i++) {
            OptionItem option = new OptionItem();
            option.text = topicArray[i];
            topicList.add(option);
        }
        topicDropdown.setOnItemClickListener(new AdvisorDropdownListener(this, 0));
        topic = topicList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), topic, topicDropdown, false);
        if (topicList != null && topicList.size() > 0) {
            // An adapter kept from an earlier onCreateView is reattached and refreshed instead of
            // being recreated.
            if (topicAdapter == null) {
                topicAdapter = new DropdownAdapter(getActivity(), topicList);
                topicDropdown.setAdapter(topicAdapter);
            } else {
                topicDropdown.setAdapter(topicAdapter);
                topicDropdown.invalidate();
                this.topicAdapter.notifyDataSetChanged();
            }
        }
        String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i2 = 0; i2 < languageArray.length; i2++) {
            OptionItem option = new OptionItem();
            option.text = languageArray[i2];
            languageList.add(option);
        }
        languageDropdown.setOnItemClickListener(new AdvisorDropdownListener(this, 1));
        // Language defaults to the first array entry in the same way.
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
        // Only the write button triggers submission; other clicks routed here are ignored.
        if (view.getId() == R.id.btnWriteForMe) {
            keyPoints = FormUtils.getText(keyPointsInput);
            valid = true;
            if (keyPoints.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                valid = false;
            }
            // With Other picked, the listener has emptied topic, so the free-text value replaces
            // it here. If that is empty too, the input shows its own error and the topic check
            // below also fails.
            if (otherTopicLayout.getVisibility() == View.VISIBLE) {
                topic = FormUtils.getText(otherTopicInput);
                if (topic.length() == 0) {
                    otherTopicInput.setError("Please enter other genre here");
                }
            }
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            if (this.topic.length() == 0) {
                topicLayout.setError("Please select at least one");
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
                        if (credit == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    if (credit == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }
                // Example: topic Health, key points sleep more and language English give "Advise
                // me on Health & key points are sleep more & keep the language English". This
                // prompt is passed with the category id and the raw key points.
                openResponseScreen(categoryId, "Advise me on " + topic + " & key points are " + keyPoints + " & keep the language " + language, keyPoints);
            }
        }
    }
}
