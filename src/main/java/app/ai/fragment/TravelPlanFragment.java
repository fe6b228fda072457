/*
 * A form screen that collects a destination, a trip length in days and an output language, then
 * builds one travel-planning prompt from them. onCreateView inflates the layout, takes over the
 * activity's toolbar and shared submit button, pre-fills the destination and days, fills the
 * language dropdown and loads the credit balance. onClick validates all three values, redirects
 * non-premium users with no credits to the premium screen, and otherwise opens the response screen
 * with the prompt. The two methods communicate only through the public fields, so the view must be
 * created before any click.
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
import androidx.core.content.ContextCompat;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class TravelPlanFragment extends ObvoRoBaseFragment implements View.OnClickListener {
  public View rootView;
  public Toolbar toolbar;
  public UserDetail user;
  public PlanDetail plan;

  public AppCompatButton submitButton;
  /**
   * Defaults shown in the form when the no-arg constructor is used; the other constructor replaces
   * only destination, so days always starts at 5.
   */
  public String destination = "Pairs", days = "5";
  /**
   * Passed through unchanged to openResponseScreen.
   */
  public int mode = 0;
  /**
   * Cached balance, filled only while it is 0, so a zero balance is looked up again on each view
   * creation.
   */
  public int credits = 0;
  public CreditManager creditManager;
  public DropdownAdapter languageAdapter;
  public TextInputLayout languageLayout, otherLanguageLayout;
  public AutoCompleteTextView languageDropdown;

  public TextInputEditText destinationInput, daysInput, otherLanguageInput;

  /**
   * Starts as the first dropdown entry and is overwritten by the free-text field when that field
   * is shown.
   */
  public String language = "";

  /**
   * Raw list holding one OptionItem per entry of the language string array.
   */
  public ArrayList languages;

  public TravelPlanFragment() {
  }

  /**
   * user must be non-null before a valid submit, because onClick reads user.is_premium.
   */
  public TravelPlanFragment(String destination, int mode, UserDetail user, PlanDetail plan) {
    this.destination = destination;
    this.mode = mode;
    this.user = user;
    this.plan = plan;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    rootView = layoutInflater.inflate(R.layout.frag_ai_travel_plan, viewGroup, false);
    creditManager = new CreditManager(getActivity());
    // Both views come from the host activity, so this fragment replaces the shared button's click
    // listener and label.
    toolbar = getActivity().findViewById(R.id.toolbar);
    submitButton = getActivity().findViewById(R.id.btnWriteForMe);

    TextInputLayout destinationLayout = rootView.findViewById(R.id.tilDestination);
    destinationInput = rootView.findViewById(R.id.eTextDestination);

    TextInputLayout daysLayout = rootView.findViewById(R.id.tilNoOfDays);
    daysInput = rootView.findViewById(R.id.eTextNoOfDays);

    languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
    languageDropdown = rootView.findViewById(R.id.acSelectLanguage);

    otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
    otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

    submitButton.setOnClickListener(this);
    toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
    submitButton.setVisibility(View.VISIBLE);
    // Both fields are pre-filled, so a user can submit the defaults unchanged.
    FormUtils.appendAndSetText(new StringBuilder(""), destination, destinationInput);
    FormUtils.appendAndSetText(new StringBuilder(""), days, daysInput);
    submitButton.setText("" + getResources().getString(R.string.label_plan_my_trip));
    languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
    // Balance source: the plan's available_credit when a plan exists, otherwise the local
    // CreditManager value.
    if (plan == null){
      if(credits == 0) {credits = creditManager.getCredits();}
    } else {
      if (credits == 0) { credits = plan.available_credit; }
    }

    String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);
    languages = new ArrayList();
    for (int j = 0; j < languageArray.length; j++) {
      OptionItem contentType = new OptionItem();
      contentType.text = languageArray[j];
      languages.add(contentType);
    }

    languageDropdown.setOnItemClickListener(new LanguageSelectListener(this,20));

    // Preselecting entry 0 keeps language non-empty for users who never touch the dropdown.
    language = ((OptionItem) languages.get(0)).text;
    FormUtils.appendAndSetDropdownText(new StringBuilder(""), language, languageDropdown, false);

    if (languages != null && languages.size() > 0) {
      // The adapter is created only once. Later view creations keep it, set it again and
      // notify it of changes.
      if (languageAdapter == null) {
        languageAdapter = new DropdownAdapter(getActivity(), languages);
        languageDropdown.setAdapter(languageAdapter);
      } else {
        languageDropdown.setAdapter(languageAdapter);
        languageDropdown.invalidate();
        languageAdapter.notifyDataSetChanged();
      }
    }

    return rootView;
  }

  /**
   * Reset on each click; any failed check clears it and stops the submit.
   */
  public boolean valid = true;
  @Override
  public final void onClick(View view) {
    int id = view.getId();
    // Only the shared submit button triggers the flow.
    if (id == R.id.btnWriteForMe) {
      destination = FormUtils.textOf(destinationInput);
      days = FormUtils.textOf(daysInput);
      valid = true;
      // Destination and days are each checked independently, so both errors can show at once.
      if (destination.length() == 0) {
        destinationInput.setError("Please provide destination name");
        valid = false;
      }
      if (days.length() == 0) {
        daysInput.setError("Please provide total number of days");
        valid = false;
      }
      // A visible free-text language field takes precedence over the dropdown selection.
      if(otherLanguageLayout.getVisibility() == View.VISIBLE) {
        language = FormUtils.textOf(otherLanguageInput);
        if(language.length() == 0) {
          otherLanguageInput.setError("Please enter other language here");
        }
      }
      // Reports an empty language, whether it came from the dropdown or from the free-text field.
      if(language.length() == 0) {
        languageLayout.setError("Please select at least one");
        valid = false;
      }

      if(valid) {
        // Non-premium users without credits go to the premium screen instead
        if(!user.is_premium) {
          if(plan == null) {
            if(credits == 0) { openPremiumRedirect(); return; }
          } else {
            if(credits == 0) { openPremiumRedirect(); return; }
          }
        }

        // Days are inserted as typed. For destination "Rome", days "3" and language "English", the
        // prompt begins "Plan my trip for Rome for 3 days to experience".
        String subjectVal = "Plan my trip for " + destination + " for "
             + days + " days to experience and explore like local & add recommend names of hotels, shops etc wherever required & auto detect the key points language & write in the same detected language " + language;
        // The destination is passed separately from the prompt as the third argument.
        openResponseScreen(mode, subjectVal, destination);
      }
    }
  }

}
