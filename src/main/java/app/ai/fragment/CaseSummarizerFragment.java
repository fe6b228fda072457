/*
 * Shows a single case-details field and turns its text into a fixed analysis prompt when the host
 * activity's shared button is pressed. onCreateView relabels that button and the field hint,
 * prefills the field and loads the credit count. onClick requires non-empty text, sends
 * non-premium users with zero credits to openPremiumRedirect, and otherwise calls
 * openResponseScreen.
 */
package app.ai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import appsupport.CreditManager;

public class CaseSummarizerFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public int category = 0;
    public String caseDetails = "";

    public PlanDetail plan;
    public CreditManager creditTracker;
    public android.view.View rootView;

    public androidx.appcompat.widget.Toolbar toolbar;
    public androidx.appcompat.widget.AppCompatButton submitButton;
    public com.google.android.material.textfield.TextInputLayout topicLayout;
    public com.google.android.material.textfield.TextInputEditText topicEditText;

    /**
     * Loaded in onCreateView only while still 0, from the plan when one was given, otherwise from
     * CreditManager.
     */
    public int availableCredits = 0;
    public UserDetail user;
    public boolean isValid = true;

    public CaseSummarizerFragment() {}

    /**
     * details prefills the input field; user must be non-null before a valid click, because
     * onClick reads user.is_premium.
     */
    public CaseSummarizerFragment(String details, int category, UserDetail user, PlanDetail plan) {
        caseDetails = details;
        this.category = category;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_case_summarizer, container, false);
        creditTracker = new CreditManager(getActivity());
        toolbar = (androidx.appcompat.widget.Toolbar) getActivity().findViewById(R.id.toolbar);
        submitButton = (androidx.appcompat.widget.AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        topicLayout = (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.tilTopic);
        topicEditText = (com.google.android.material.textfield.TextInputEditText) rootView.findViewById(R.id.eTextTopic);

        // The button belongs to the activity, so this fragment changes that shared button's
        // listener, caps setting and label directly.
        submitButton.setOnClickListener(this);
        toolbar.setTitle("AI Case Analyser");
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setAllCaps(false);
        submitButton.setText("Analyse the Case");
        topicLayout.setHint("Enter your Case Details");
        FormUtils.setEditorText(new StringBuilder(""), caseDetails, topicEditText);

        if (plan == null) {
            if (availableCredits == 0) { availableCredits = creditTracker.getAvailableCredits(); }
        } else {
            if (availableCredits == 0) { availableCredits = plan.available_credit; }
        }

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {
            // Read at click time; the constructor value only seeds the field.
            caseDetails = FormUtils.readText(topicEditText);
            isValid = true;

            if (caseDetails.length() == 0) {
                topicEditText.setError("Please provide case details");
                isValid = false;
            }

            if (isValid) {
                // Non-premium users without credits are sent to the premium screen
                if (!user.is_premium) {
                    // Premium users skip this. Otherwise exactly zero credits redirects and
                    // returns, plan or not.
                    if (plan != null) {
                        if (availableCredits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }

                // Example: caseDetails "tenant withheld rent" gives "Analyse this legal case
                // tenant withheld rent and answer relevant questions around that & summarise it".
                String prompt = "Analyse this legal case " + caseDetails + " and answer relevant questions around that & summarise it";

                openResponseScreen(category, prompt, caseDetails);

            }

        }
    }

}
