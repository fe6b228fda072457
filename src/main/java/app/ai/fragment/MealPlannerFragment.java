/*
 * Runs a meal-planning form that gathers a goal, age, height, eating preferences and an output
 * language, then merges them into one prompt. onCreateView binds the fragment's fields and the
 * activity's toolbar and submit button. It also relabels that button, loads the credit balance
 * once and makes the first language entry the default. Language picks go to a
 * LanguageSelectListener built with this fragment. onClick reads all fields, validates them
 * together, stops non-premium users who have no credit, and hands the prompt to
 * openResponseScreen.
 */
package app.ai.fragment;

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

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.obvoro.LanguageSelectListener;
import app.chat.ui.DropdownAdapter;
import appsupport.CreditManager;
import androidx.core.content.ContextCompat;
import model.OptionItem;

import java.util.ArrayList;

public class MealPlannerFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;

    public TextInputEditText goalInput;
    public TextInputEditText ageInput;
    public TextInputEditText heightInput;
    public TextInputEditText preferencesInput;

    public AutoCompleteTextView languageInput;
    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;

    public CreditManager creditManager;

    /**
     * Forwarded unchanged to openResponseScreen. Unlike the lyrics form, it does not choose the
     * toolbar title, which is always the same label here.
     */
    public int type = 0;
    public String goal = "";

    /**
     * Age and height stay as raw text. onClick checks only that they are non-empty and never
     * parses them as numbers.
     */
    public String age = "";
    public String height = "";
    public String preferences = "";

    public String language = "";

    public int credit = 0;

    public DropdownAdapter languageAdapter;
    /**
     * Raw list of OptionItem objects, so every read from it needs the cast used below.
     */
    public ArrayList languageOptions;
    public boolean valid = true;
    /**
     * Must be non-null when a valid form is submitted, since onClick reads is_premium from it;
     * only the four-argument constructor sets it.
     */
    public UserDetail userDetail4;
    public PlanDetail planDetail;

    public MealPlannerFragment(String goal, int type, UserDetail userDetail, PlanDetail pd) {
        this.goal = goal;
        this.type = type;
        this.userDetail4 = userDetail;
        this.planDetail = pd;
    }

    public MealPlannerFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_meal_planner, container, false);
        creditManager = new CreditManager(getActivity());
        // Both views come from the host activity's layout, and registering this fragment replaces
        // the button's previous click listener.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout tilGoal = rootView.findViewById(R.id.tilGoal);
        goalInput = rootView.findViewById(R.id.eTextGoal);
        TextInputLayout tilAge = rootView.findViewById(R.id.tilAge);
        ageInput = rootView.findViewById(R.id.eTextAge);

        TextInputLayout tilHeight = rootView.findViewById(R.id.tilHeight);
        heightInput = rootView.findViewById(R.id.eTextHeight);
        TextInputLayout tilPreferences = rootView.findViewById(R.id.tilPreferences);
        preferencesInput = rootView.findViewById(R.id.eTextPreferences);


        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageInput = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        submitButton.setOnClickListener(this);


        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        submitButton.setVisibility(View.VISIBLE);

        FormUtils.appendAndSetText(new StringBuilder(""), goal, goalInput);

        // The label is set on the activity-owned button, so it stays on that button until some
        // other code changes it.
        submitButton.setText("" + getResources().getString(R.string.label_plan_my_meal));
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));


        // Credit is loaded only while it is 0, from the plan when one exists and from
        // CreditManager otherwise, so a nonzero balance survives view recreation.
        if (planDetail == null) {
            if (credit == 0) {
                credit = creditManager.getCredit();
            }
        } else {
            if (credit == 0) {
                credit = planDetail.available_credit;
            }
        }


        // The language array must not be empty, because entry 0 becomes the default language.
        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList();
        for (int i = 0; i < languageList.length; i++) {
            OptionItem menuItems = new OptionItem();
            menuItems.text = languageList[i];
            languageOptions.add(menuItems);
        }
        languageInput.setOnItemClickListener(new LanguageSelectListener(this, 18));
        language = ((OptionItem) languageOptions.get(0)).text;

        FormUtils.appendAndSetDropdownText(new StringBuilder(""), language, languageInput, false);

        if (languageOptions != null && languageOptions.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
                languageInput.setAdapter(languageAdapter);

            } else {
                languageInput.setAdapter(languageAdapter);
                languageInput.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }


        return rootView;
    }


    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {

            // All four text fields are required. Each empty one gets its own error, and valid ends
            // false if any check fails.
            goal = FormUtils.textOf(goalInput);
            age = FormUtils.textOf(ageInput);
            height = FormUtils.textOf(heightInput);
            preferences = FormUtils.textOf(preferencesInput);

            valid = true;
            if (goal.length() == 0) {
                goalInput.setError("Please enter your goal for meal planner");
                valid = false;
            }

            if (age.length() == 0) {
                ageInput.setError("Please enter your age for meal planner");
                valid = false;
            }

            if (height.length() == 0) {
                heightInput.setError("Please enter your height for meal planner");
                valid = false;
            }

            if (preferences.length() == 0) {
                preferencesInput.setError("Please enter your preferences for meal planner");
                valid = false;
            }


            // A visible free-text language field overrides the dropdown value. If it is empty, the
            // check below flags the dropdown layout too and clears valid.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.textOf(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }

            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Same gating as the other forms: zero credit redirects to premium, with or without a plan.
            if (valid) {
                // Premium users bypass credit. Others are stopped only when credit is exactly 0.
                if (!userDetail4.is_premium) {

                    if (planDetail == null) {

                        if (credit == 0) {
                            openPremiumRedirect();
                            return;
                        }

                    } else {
                        if (credit == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }

                }

                // Example: age "30", height "175 cm", goal "lose weight", preferences "vegetarian"
                // and language "English" yield "Plan Meals for me, my Age is 30 , Height is 175 cm
                // and Goal is to lose weight and Eating preferences is vegetarian , also suggest…"
                // and end with "…in the same detected language English".
                String msg = "Plan Meals for me, my Age is " + age + " , Height is " + height + " and Goal is to " + goal
                        + " and Eating preferences is " + preferences
                        + " , also suggest me how many calories and protein I should be consuming. & auto detect the goal language & " +
                        "write in the same detected language " +
                        language;


                // The goal text goes in the third argument, where the other forms pass their
                // subject.
                openResponseScreen(type, msg, goal);
            }
        }
    }

}
