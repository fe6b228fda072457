/*
 * A form screen that collects a dish description, a number of people and an output language, then
 * turns them into a single recipe prompt. onCreateView wires the host activity's toolbar and
 * shared submit button to this fragment, fills the language dropdown from a string-array resource,
 * and loads the credit balance. onClick validates the fields, sends non-premium users with no
 * credits to the premium screen, and otherwise passes the built prompt to openResponseScreen. Both
 * methods share state through the public fields, so onCreateView must run before onClick.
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

public class RecipeFragment extends ObvoRoBaseFragment implements View.OnClickListener {
  public View rootView;
  public Toolbar toolbar;
  public UserDetail user;
  public PlanDetail plan;
  public AppCompatButton submitButton;
  public String subject;
  /**
   * Passed unchanged to openResponseScreen; this fragment never reads it otherwise.
   */
  public int mode = 0;
  /**
   * Cached balance, loaded only while it is 0. A real balance of 0 is therefore looked up again on
   * each view creation.
   */
  public int credits = 0;
  public CreditManager creditManager;
  public DropdownAdapter languageAdapter;
  public TextInputLayout languageLayout, otherLanguageLayout;
  public AutoCompleteTextView languageDropdown;
  public   TextInputEditText recipeInput, adultsInput, otherLanguageInput;

  /**
   * Both are overwritten from the form on each click; language starts as the first dropdown entry.
   */
  public String adultsCount, language = "";

  /**
   * Raw list that holds only OptionItem objects, one per entry of the language string array.
   */
  public ArrayList languages;

  public RecipeFragment() {
  }

  /**
   * user must be non-null before a valid submit, because onClick reads user.is_premium with no
   * null check.
   */
  public RecipeFragment(String subject, int mode, UserDetail user, PlanDetail plan) {
    this.subject = subject;
    this.mode = mode;
    this.user = user;
    this.plan = plan;
  } 

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    rootView = layoutInflater.inflate(R.layout.frag_ai_recipe, viewGroup, false);
    creditManager = new CreditManager(getActivity());
    // The toolbar and submit button are looked up in the activity, not in rootView, so the button
    // is shared and this fragment takes over its click listener and label.
    toolbar = getActivity().findViewById(R.id.toolbar);
    submitButton = getActivity().findViewById(R.id.btnWriteForMe);

    TextInputLayout recipeLayout = rootView.findViewById(R.id.tilRecipeFor);
    recipeInput = rootView.findViewById(R.id.eTextRecipeFor);

    TextInputLayout adultLayout = rootView.findViewById(R.id.tilNoOfAdults);
    adultsInput = rootView.findViewById(R.id.eTextNoOfAdults);

    languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
    languageDropdown = rootView.findViewById(R.id.acSelectLanguage);

    otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
    otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);


    submitButton.setOnClickListener(this);
    toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
    submitButton.setVisibility(View.VISIBLE);
    // Pre-fills the recipe field with the subject given to the constructor.
    FormUtils.appendAndSetText(new StringBuilder(""), subject, recipeInput);
    submitButton.setText("" + getResources().getString(R.string.label_gen_recipe));
    languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
    // A plan, when present, supplies the balance; without one, the locally stored balance from
    // CreditManager is used.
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

    languageDropdown.setOnItemClickListener(new LanguageSelectListener(this,19));

    // Preselects the first language so a user who never opens the dropdown still submits a
    // non-empty language.
    language = ((OptionItem) languages.get(0)).text;
    FormUtils.appendAndSetDropdownText(new StringBuilder(""), language, languageDropdown, false);

    if (languages != null && languages.size() > 0) {
      // The adapter is built once. A later view creation reuses it, attaches it to the new
      // dropdown and refreshes it.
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
   * Reset to true on each click; any failed check clears it and blocks the submit.
   */
  public boolean valid = true;

  @Override
  public final void onClick(View view) {
    int id = view.getId();
    // Only the shared submit button is handled; any other view id is ignored.
    if (id == R.id.btnWriteForMe) {
      subject = FormUtils.textOf(recipeInput);
      adultsCount = FormUtils.textOf(adultsInput);
      valid = true;
      if(subject.length() == 0) {
        recipeInput.setError("Please enter details for which you want recipe");
        valid = false;
      }
      // When the free-text language field is shown, its text replaces the dropdown choice.
      if(otherLanguageLayout.getVisibility() == View.VISIBLE) {
        language = FormUtils.textOf(otherLanguageInput);
        if(language.length() == 0) {
          otherLanguageInput.setError("Please enter other language here");
        }
      }
      // Catches an empty free-text language as well as an empty selection.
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
        // The adult count is inserted as typed and is not checked. For subject "pancakes", count
        // "4" and language "English", the prompt begins "Give me a recipe for pancakes that will
        // feed 4."
        String subjectVal = "Give me a recipe for " + subject + " that will feed " + adultsCount +
            ". Include the price of each ingredient & auto detect the recipe for language & write in the same detected language " + language;
        // The raw subject goes along with the full prompt as the third argument.
        openResponseScreen(mode, subjectVal, subject);
      }
    }
  }

}
