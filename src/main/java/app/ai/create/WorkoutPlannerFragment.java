/*
 * Collects a fitness goal, gender, weight, height and language, and builds a prompt asking for a
 * four-week workout plan in table form. It passes that prompt with the goal to openResponseScreen.
 * onCreateView inflates the form, takes over the activity's toolbar and write button, prefills the
 * boxes from the fields, loads the credit count and fills the language dropdown. Dropdown picks go
 * to LanguageSelectListener with kind 15. onClick reads every box, marks each empty one, checks
 * credits for users who are not premium, and only then builds the prompt.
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
import app.obvoro.LanguageSelectListener;
import appsupport.CreditManager;
import model.OptionItem;
import app.chat.ui.DropdownAdapter;

public class WorkoutPlannerFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public AutoCompleteTextView languageSelector;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public TextInputEditText fitnessGoalInput;
    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public TextInputEditText genderInput;
    public TextInputEditText weightInput;
    public TextInputEditText heightInput;
    /**
     * Starting values that prefill the gender, weight and height boxes. onClick overwrites them
     * with what was typed, so a recreated view shows the last submitted values instead.
     */
    public String gender = "Male";
    public String weight = "68 kg";
    public String height = "5 feet 8 inch";

    public UserDetail user;
    public PlanDetail plan;
    public String language;
    /**
     * Zero means not yet loaded. onCreateView fills it only while it is 0, and onClick treats 0 as
     * no credits left for users who are not premium.
     */
    public int credits = 0;
    public String goal;
    public ArrayList languageOptions;
    public View rootView;
    public boolean valid = true;
    public DropdownAdapter languageAdapter;
   
    public CreditManager creditHelper;

    /**
     * Passed unchanged to openResponseScreen. The toolbar title does not depend on it.
     */
    public int mode = 0;
    public WorkoutPlannerFragment() {
        goal = language = "";
    }
    /**
     * onClick reads user.is_premium once the form is valid, so user must not be null. The given
     * goal prefills the goal box.
     */
    public WorkoutPlannerFragment(String goal, int mode, UserDetail user, PlanDetail plan) {
        language = "";
        this.goal = goal;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag_ai_workout, container, false);
        creditHelper = new CreditManager(getActivity());

        // Toolbar and button belong to the hosting activity. Setting this fragment as the listener
        // makes it the one that answers the shared button.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout fitnessLayout = rootView.findViewById(R.id.tilFitnessGoal);
        fitnessGoalInput = rootView.findViewById(R.id.eTextFitnessGoal);
        TextInputLayout genderLayout = rootView.findViewById(R.id.tilGender);
        genderInput = rootView.findViewById(R.id.eTextGender);
        TextInputLayout weightLayout = rootView.findViewById(R.id.tilWeight);
        weightInput = rootView.findViewById(R.id.eTextWeight);
        TextInputLayout heightLayout = rootView.findViewById(R.id.tilHeight);
        heightInput = rootView.findViewById(R.id.eTextHeight);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelector = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        toolbar.setTitle(""+getResources().getString(R.string.label_home_create_ai));
        writeButton.setVisibility(View.VISIBLE);

        // The boxes take the current field values, so the first view shows the defaults and a
        // later view shows the last submitted entries.
        FormUtils.setEditText(new StringBuilder(""), goal, fitnessGoalInput);
        FormUtils.setEditText(new StringBuilder(""), gender, genderInput);
        FormUtils.setEditText(new StringBuilder(""), weight, weightInput);
        FormUtils.setEditText(new StringBuilder(""), height, heightInput);
        writeButton.setText(""+getResources().getString(R.string.label_plan_my_workout));

        languageSelector.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credits come from the plan when one was passed in, otherwise from CreditManager, and
        // only while credits is still 0.
        if (plan == null) {
            if (credits == 0) {
                credits = creditHelper.getAvailableCredits();
            }

        } else {
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }

        String[] list2 = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for(int i = 0; i < list2.length; i++){
            OptionItem optionItem = new OptionItem();
            optionItem.text = list2[i];
            languageOptions.add(optionItem);
        }
        languageSelector.setOnItemClickListener(new LanguageSelectListener(this, 15));
        // The first array entry is the default language, so the array needs at least one entry.
        // Every new view resets language to it.
        language = ((OptionItem) languageOptions.get(0)).text;
        FormUtils.setAutoCompleteText(new StringBuilder(""), language, languageSelector, false);
        if (languageOptions != null && languageOptions.size() > 0) {
            // The first view builds the adapter. A later view on the same instance reattaches it
            // and asks it to refresh.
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
            // All four boxes are read and valid is reset before any check. The checks do not stop
            // early, so every empty box gets its own error in a single click.
            goal = FormUtils.getText(fitnessGoalInput);
            gender = FormUtils.getText(genderInput);
            weight = FormUtils.getText(weightInput);
            height = FormUtils.getText(heightInput);
            valid = true;
            if (goal.length() == 0) {
                fitnessGoalInput.setError("Please provide fitness goal details");
                valid = false;
            }
            if (gender.length() == 0) {
                genderInput.setError("Please provide your gender");
                valid = false;
            }
            if (weight.length() == 0) {
                weightInput.setError("Please provide your weight details");
                valid = false;
            }
            if (height.length() == 0) {
                heightInput.setError("Please provide your height details");
                valid = false;
            }
            // When the other-language box is shown, its text replaces the dropdown pick. If it is
            // empty, the language check below sets valid to false.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // Premium users skip the credit check. Others with credits at 0 go to the premium
                // screen, and no prompt is built.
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
                // Example: goal fat loss with the default Male, 68 kg and 5 feet 8 inch, and other
                // language typed as French, yields a prompt that starts "...fitness goals of fat
                // loss & my gender is Male &  weight is 68 kg" and ends "...same detected language
                // French". The goal alone is passed alongside it.
                String prompt = "Create a personalized 4-week workout plan tailored to my fitness goals of "+goal+" & my gender is "+gender+" &  weight is "+weight+" &  height is "+height+" & add in tabular form &  Each week should consist of at least 3-4 workouts, with details on sets, reps, and intensity  & auto detect the key points language & write in the same detected language "+language;
                openResponseScreen(mode, prompt, goal);
            }


        }
    }

}
