/*
 * Builds the quiz-question request form: onCreateView inflates the layout, takes the toolbar and
 * submit button from the hosting activity and loads the credit count. It fills four dropdowns
 * (question type, option count, difficulty, language) from string arrays, each with its first
 * entry preselected and a FormDropdownListener given index 0 to 3. onClick validates the subject,
 * difficulty and language. For non-premium users with zero credits it opens the premium screen;
 * otherwise it builds a prompt asking for 20 questions, logs it and starts AIRespActivity with the
 * prompt, type and subject as extras. The fragment's public fields are the state that
 * onCreateView, the listeners and onClick share.
 */
package app.ai.create;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.main.google.activity.AIRespActivity;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.chat.ui.DropdownAdapter;
import appsupport.Analytics;
import appsupport.CreditManager;
import androidx.core.content.ContextCompat;
import app.navigation.ActivityNavigator;
import text.StringUtil;
import model.OptionItem;

import java.util.ArrayList;

public class WriteForMeFragment extends ObvoRoBaseFragment
        implements View.OnClickListener {

    public View rootView;
    public AppCompatButton submitButton;
    public AppCompatTextView typeLabel;
    public AutoCompleteTextView typeSelect;
    public AppCompatTextView optionLabel;
    public AutoCompleteTextView optionSelect;
    public AppCompatTextView levelLabel;
    /**
     * onClick checks visibility of only otherLevelLayout and otherLanguageLayout. Question type
     * and option count are therefore always taken from their fields, never from typed text.
     */
    public TextInputLayout otherTypeLayout, otherOptionLayout,otherLevelLayout, otherLanguageLayout;
    public TextInputEditText topicInput, otherLevelInput, otherLanguageInput;
    public TextInputLayout keyPointsLayout;
    public TextInputEditText keyPointsInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageSelect;
    /**
     * Typed as OptionItem lists, so get(0).text below needs no cast.
     */
    public ArrayList<OptionItem> typeList, optionList, levelList, languageList;
    public TextInputLayout levelLayout;
    public AutoCompleteTextView levelSelect;
    public Toolbar toolbar;
    /**
     * Passed to the response screen as the "type" extra; unlike the blog form's mode, it does not
     * change the toolbar title.
     */
    public int type = 0;
    /**
     * Current form values. onCreateView seeds the four dropdown fields with each list's first
     * entry, and onClick reads all six into the prompt.
     */
    public String subject = "", keyPoints = "", questionType = "", optionCount = "", difficulty = "", language = "";

    //Helper
    public CreditManager creditHelper;
    /**
     * 0 also means "not loaded": onCreateView fills it only while it is 0, so a count from an
     * earlier view creation stays.
     */
    public int credits = 0;
    public boolean valid = true;

    /**
     * Held on the fragment so a recreated view can reuse them. Only typeAdapter is rebuilt each
     * time; the other three are reattached as they are.
     */
    public DropdownAdapter typeAdapter;
    public DropdownAdapter optionAdapter;
    public DropdownAdapter levelAdapter;
    public DropdownAdapter languageAdapter;
    public PlanDetail plan;
    public UserDetail user;

    /**
     * Leaves user and plan null; onClick reads user.is_premium, so user must be set before a
     * submit.
     */
    public WriteForMeFragment() {
    }

    public WriteForMeFragment(String subject, int type, UserDetail user, PlanDetail plan) {
        this.subject = subject;
        this.type = type;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_question, container, false);

        // Init toolbar fields
        creditHelper = new CreditManager(getActivity());
        // Both come from the activity layout, not rootView. Registering this fragment replaces the
        // button's earlier click listener, so the last fragment to create its view receives the
        // clicks.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);

        // Init view fields
        TextInputLayout topicLayout = rootView.findViewById(R.id.tilQuestionOn);
        topicInput = rootView.findViewById(R.id.eTextQuestionOn);
        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        typeLabel = rootView.findViewById(R.id.txtTypeLabel);
        TextInputLayout typeLayout = rootView.findViewById(R.id.tilSelectType);
        typeSelect = rootView.findViewById(R.id.acSelectType);
        otherTypeLayout = rootView.findViewById(R.id.tilOtherType);
        TextInputEditText otherTypeInput = rootView.findViewById(R.id.eTextOtherType);

        optionLabel = rootView.findViewById(R.id.txtOptionLabel);
        TextInputLayout optionLayout = rootView.findViewById(R.id.tilSelectOption);
        optionSelect = rootView.findViewById(R.id.acSelectOption);
        otherOptionLayout = rootView.findViewById(R.id.tilOtherOption);
        TextInputEditText otherOptionInput = rootView.findViewById(R.id.eTextOtherOption);

        levelLabel = rootView.findViewById(R.id.txtLevelLabel);
        levelLayout = rootView.findViewById(R.id.tilSelectLevel);
        levelSelect = rootView.findViewById(R.id.acSelectLevel);
        otherLevelLayout = rootView.findViewById(R.id.tilOtherLevel);
        otherLevelInput = rootView.findViewById(R.id.eTextOtherLevel);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelect = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);


        // set common used objects and listener
        submitButton.setOnClickListener(this);

        // Always the generic create label, whatever type is.
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        submitButton.setVisibility(View.VISIBLE);
        FormUtils.setInputText(new StringBuilder(""), subject, topicInput);
        // The hint and the three labels are set here in code, so they override whatever the layout
        // declares.
        keyPointsLayout.setHint("" + getResources().getString(R.string.label_key_points_optional));
        typeLabel.setText("Select Question Type");
        optionLabel.setText("Select No of Options");
        levelLabel.setText("Select Difficulty Level");

        // dropdown backgrounds
        typeSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        optionSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        levelSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));




        // With a plan the count comes from plan.available_credit, without one from CreditManager;
        // a nonzero value already present is kept.
        if (plan == null) {
            // No plan: credits come from the credit helper
            if (credits == 0) {
                credits = creditHelper.getAvailableCredit();
            }
        } else {
            // With a plan: credits come from the plan
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }


        //populate type list
        String[] typeArr = getResources().getStringArray(R.array.ai_create_section_type_list);
        // Index 0 of the listener refers to this list.
        typeList = new ArrayList();
        for (int i = 0; i < typeArr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = typeArr[i];
            typeList.add(item);
        }
        // Each dropdown gets its own index, 0 to 3 in the order type, option, level, language.
        typeSelect.setOnItemClickListener(new FormDropdownListener(this, 0));
        // get(0) runs before the size check below, so each string array must have at least one
        // entry or this throws.
        questionType = typeList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), questionType, typeSelect, false);
        if (typeList != null && typeList.size() > 0) {
            // When the view is recreated while the fragment instance lives on, the adapter is
            // rebuilt on the new list and attached to the new dropdown view.
            if (typeAdapter == null) {
                typeAdapter = new DropdownAdapter(getActivity(), typeList);
                typeSelect.setAdapter(typeAdapter);
            } else {
                typeAdapter = new DropdownAdapter(getActivity(), typeList);
                typeSelect.setAdapter(typeAdapter);
                typeSelect.invalidate();
                typeAdapter.notifyDataSetChanged();
            }
        }


        //populate option list
        String[] lengthArr = getResources().getStringArray(R.array.ai_create_section_option_list);
        optionList = new ArrayList();
        for (int i = 0; i < lengthArr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = lengthArr[i];
            optionList.add(item);
        }
        optionSelect.setOnItemClickListener(new FormDropdownListener(this, 1));
        optionCount = optionList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), optionCount, optionSelect, false);
        if (optionList != null && optionList.size() > 0) {
            // Unlike the type list, an existing option adapter is reattached without rebuilding,
            // so it keeps the list it was made with while optionList is new. Positions stay in
            // step only while the array contents do not change.
            if (optionAdapter == null) {
                optionAdapter = new DropdownAdapter(getActivity(), optionList);
                optionSelect.setAdapter(optionAdapter);
            } else {
                optionSelect.setAdapter(optionAdapter);
                optionSelect.invalidate();
                optionAdapter.notifyDataSetChanged();
            }
        }


        //populate level list
        String[] levelArr = getResources().getStringArray(R.array.ai_create_section_level_list);
        levelList = new ArrayList();
        for (int i = 0; i < levelArr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = levelArr[i];
            levelList.add(item);
        }
        // Index 2 is the difficulty list; its first entry seeds difficulty below.
        levelSelect.setOnItemClickListener(new FormDropdownListener(this, 2));
        difficulty = levelList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), difficulty, levelSelect, false);
        if (levelList != null && levelList.size() > 0) {
            if (levelAdapter == null) {
                levelAdapter = new DropdownAdapter(getActivity(), levelList);
                levelSelect.setAdapter(levelAdapter);
            } else {
                levelSelect.setAdapter(levelAdapter);
                levelSelect.invalidate();
                levelAdapter.notifyDataSetChanged();
            }
        }


        //populate language list
        String[] languageArr = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList();
        for (int i = 0; i < languageArr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = languageArr[i];
            languageList.add(item);
        }
        // Index 3 is the language list.
        languageSelect.setOnItemClickListener(new FormDropdownListener(this, 3));
        language = languageList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageSelect, false);
        if (languageList != null && languageList.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageList);
                languageSelect.setAdapter(languageAdapter);
            } else {
                languageSelect.setAdapter(languageAdapter);
                languageSelect.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnWriteForMe) {
            // Read fresh on each press, so edits made after an earlier failed attempt are picked
            // up.
            subject = FormUtils.textOf(topicInput);
            keyPoints = FormUtils.textOf(keyPointsInput);

            // Reset on each press so an earlier failure does not block this one.
            valid = true;
            if (subject.length() == 0) {
                topicInput.setError("Please provide course topic details here");
                 valid = false;
            }

            // When the "other" level layout is shown, the typed text replaces difficulty. An empty
            // entry marks the input, and the difficulty check below turns valid false.
            if (otherLevelLayout.getVisibility() == View.VISIBLE) {
                difficulty = FormUtils.textOf(otherLevelInput);
                if (difficulty.length() == 0) {
                    otherLevelInput.setError("Please enter other course level here");

                }
            }
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.textOf(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");

                }
            }
            // Question type and option count have no such check; they keep whatever value their
            // fields hold.
            if (difficulty.length() == 0) {
                levelLayout.setError("Please select at least one");
                valid = false;
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // Premium users skip credits. For others both branches redirect when credits is 0;
                // the plan only decided where credits was loaded from.
                if (!user.is_premium) {
                    // non-premium user
                    if (plan == null) {
                        if (credits == 0) {
                            openPremiumRedirect();

                            return;
                        }
                    } else {
                        // With a plan: redirect when out of credit
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // For example, with subject "Physics" and no key points the prompt begins
                // "Generate 20 questions on Physics & key points for Questions are  & ...".
                String prompt = "Generate 20 questions on " + subject +
                        " & key points for Questions are " + keyPoints +  " & keep the question type " + questionType +
                        " & number of options " + optionCount + " & difficulty " + difficulty + " & give answers at bottom & "
                        + "Keep the language " + language;

                // The whole prompt is logged under a fixed event name, with "message :- " in front
                // of it.
                Analytics.logEvent(
                        StringUtil.concat("message :- ", prompt),
                        "",
                        0,
                        "event_app_create_ai_write_for_me_pressed");

                // open the response screen
                Intent intent = new Intent(getActivity(), AIRespActivity.class);
                // The prompt, type and subject are passed under these string keys, so whatever
                // reads them must use the same names.
                intent.putExtra("msg", prompt);
                intent.putExtra("type", type);
                intent.putExtra("subject", subject);
                ActivityNavigator.launch(getActivity(), intent, false);
            }
        }
    }
}
