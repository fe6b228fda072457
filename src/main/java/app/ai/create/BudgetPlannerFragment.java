/*
 * Collects what a budget is for, income, expenses, optional key points and an output language,
 * validates them, checks the user's credits and passes a built prompt to the base class's
 * openResponseScreen. onCreateView binds the views, loads the credit count once and fills the
 * language dropdown; its listener writes the shared language field that onClick later reads.
 * onClick also relies on the user and plan set by the four-argument constructor, since it
 * dereferences user. The submit button and toolbar are taken from the host activity rather than
 * this fragment's layout.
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

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.obvoro.LanguageSelectListener;
import app.chat.ui.DropdownAdapter;
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class BudgetPlannerFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    public TextInputEditText budgetForInput;
    public int requestType = 0;
    /**
     * Seeded by the constructor and shown in its input when the view is built; it is never
     * required to be non-empty.
     */
    public String budgetFor = "";
    public TextInputEditText incomeInput;
    public String income = "";
    public TextInputEditText expensesInput;
    public String expenses = "";
    public TextInputLayout keyPointsLayout;
    public TextInputEditText keyPointsInput;
    /**
     * Optional, so an empty value still reaches the prompt and is also sent as the third argument
     * of openResponseScreen.
     */
    public String keyPoints = "";
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public String language = "";
    public ArrayList<OptionItem> languageList;
    public DropdownAdapter languageAdapter;
    /**
     * Zero means "not loaded yet" during onCreateView and "nothing left" during onClick.
     */
    public int availableCredits = 0;
    public CreditManager creditManager1;
    public boolean inputValid = true;
    public UserDetail user;
    public PlanDetail plan;

    public BudgetPlannerFragment() {
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnWriteForMe) {
            // All four texts are reread on every click, so edits made since the last click are
            // always used.
            budgetFor = FormUtils.getInputText(budgetForInput);
            income = FormUtils.getInputText(incomeInput);
            expenses = FormUtils.getInputText(expensesInput);
            keyPoints = FormUtils.getInputText(keyPointsInput);
            // Reset on each click so that errors from an earlier attempt never block this one.
            inputValid = true;
            // Only income and expenses are mandatory; budgetFor and keyPoints may both be empty.
            if (income.length() == 0) {
                incomeInput.setError("Please provide income for budget planning");
                inputValid = false;
            }
            if (expenses.length() == 0) {
                expensesInput.setError("Please provide expenses for budget planning");
                inputValid = false;
            }
            // This field is visible only after "Other" was chosen in the dropdown, which also
            // emptied language; the typed text then becomes the language.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getInputText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            // A blank free-text language leaves language empty, so this check fails as well and
            // the submit is blocked; the check above only marks the field.
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }
            if (inputValid) {
                // Premium users bypass the credit test; non-premium users are tested for zero
                // credits the same way with or without a plan.
                if (user.is_premium) {
                    //write for me
                } else if (plan != null) {
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                } else {
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }
                // With budgetFor "for a trip", income "5000", expenses "3000", empty key points
                // and "English", this gives "Create a budget for a trip & with income of 5000 &
                // expenses 3000 & key points are  & keep the language English".
                String question = "Create a budget " + budgetFor + " & with income of " + income + " & expenses " + expenses + " & key points are " + keyPoints + " & keep the language " + language;
                openResponseScreen(requestType, question, keyPoints);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.frag_ai_budget_planner, container, false);

        creditManager1 = new CreditManager(getActivity());

        // Toolbar and button come from the activity, so they are shared with other screens that
        // the activity hosts.
        toolbar = getActivity().findViewById(R.id.toolbar);

        submitButton = getActivity().findViewById(R.id.btnWriteForMe);

        TextInputLayout budgetForLayout = rootView.findViewById(R.id.tilBudgetFor);
        budgetForInput = rootView.findViewById(R.id.eTextBudgetFor);

        TextInputLayout incomeLayout = rootView.findViewById(R.id.tilIncome);
        incomeInput = rootView.findViewById(R.id.eTextIncome);

        TextInputLayout expensesLayout = rootView.findViewById(R.id.tilExpenses);
        expensesInput = rootView.findViewById(R.id.eTextExpenses);

        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        // setOnClickListener replaces the previous listener, so the fragment whose view was built
        // last handles the shared button.
        submitButton.setOnClickListener(this);

        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        submitButton.setVisibility(View.VISIBLE);

        // Restores the budgetFor value from the constructor into its input each time the view is
        // rebuilt.
        FormUtils.setInputText(new StringBuilder(), budgetFor, budgetForInput);
        keyPointsLayout.setHint("Key Points(Optional)");

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        // The count is fetched only while still zero, from the plan if one is set, otherwise from
        // CreditManager.
        if (plan == null) {
            if (availableCredits == 0) {
                availableCredits = creditManager1.getAvailableCredits();
            }
        } else {
            if (availableCredits == 0) {
                availableCredits = plan.available_credit;
            }
        }

        //language dropdown
        String[] str3 = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i = 0; i < str3.length; i++) {
            OptionItem item3 = new OptionItem();
            item3.text = str3[i];
            languageList.add(item3);
        }
        // The listener receives this fragment and a fixed id, and updates language and the
        // other-language field when an item is picked.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 7));
        // Every view rebuild resets the language to the first entry, so the string array must not
        // be empty or get(0) throws.
        language = languageList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), language, languageDropdown, false);
        if (languageList != null && languageList.size() > 0) {
            // A retained adapter is reattached and refreshed; only the first view build creates a
            // new one.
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

    public BudgetPlannerFragment(String budgetFor, int requestType, UserDetail user, PlanDetail plan) {
        this.budgetFor = budgetFor;
        this.requestType = requestType;
        this.user = user;
        this.plan = plan;
    }
}
