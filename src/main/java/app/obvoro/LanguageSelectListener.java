/*
 * Handles a language pick in the dropdown of any of twenty-one form fragments, using the selector
 * given at construction to choose the class the held Fragment is cast to. Each branch copies the
 * picked entry's text from the fragment's list into the fragment's language field and shows it in
 * the dropdown through FormUtils.setDropdownText. When the pick reads "other" in any letter case,
 * the branch clears that field and shows the other-language layout; otherwise it hides the layout.
 * It then logs a select-language event built from the final value. The listener keeps no state of
 * its own, and all effects land in public fields that the fragment reads later.
 */
package app.obvoro;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.ai.create.AiHashtagFragment;
import app.ai.create.AiJokesFragment;
import app.ai.create.BookSummaryFragment;
import app.ai.create.BudgetPlannerFragment;
import app.ai.create.DescriptionFragment;
import app.ai.create.DreamInterpreterFragment;
import app.ai.create.PrayerFragment;
import app.ai.create.PromptFragment;
import app.ai.create.TranslatorFragment;
import app.ai.create.WorkoutPlannerFragment;
import app.ai.fragment.LegalDocFragment;
import app.ai.fragment.MealPlannerFragment;
import app.ai.fragment.RecipeFragment;
import app.ai.fragment.TravelPlanFragment;
import model.OptionItem;
import appsupport.Analytics;
import ai.content.EBookOutlineFragment;
import ai.writing.CharacterDevFragment;

/**
 * One instance serves one dropdown. Creating it with a selector that does not match the fragment's
 * class makes onItemClick throw ClassCastException at the first cast.
 */
public final class LanguageSelectListener implements AdapterView.OnItemClickListener {

    // Identifies which fragment type owns the language dropdown
    public final int mSelector;
    /**
     * Held as the base Fragment type and cast on each click, so one class can serve fragments that
     * share no common type for these fields.
     */
    public final Fragment mMainFragment;

    /**
     * Callers pass themselves and their selector: CriminalChargesFragment passes (this, 0) and
     * EmploymentContractFragment passes (this, 1).
     */
    public LanguageSelectListener(Fragment mainFragment, int selector) {
        mSelector = selector;
        mMainFragment = mainFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // Any selector not listed below, such as 20 or -1, falls to the default branch and treats
        // the fragment as a TravelPlanFragment.
        switch (mSelector) {
            // position indexes the fragment's languages list directly. This holds because that
            // fragment's adapter is built from the same string array in the same order.
            case 0:
                ((CriminalChargesFragment) mMainFragment).language = ((OptionItem) ((CriminalChargesFragment) mMainFragment).languages.get(position)).text;
                // The picked text is shown before the other check, so the box reads "Other" even
                // when language is then cleared.
                FormUtils.setDropdownText(new StringBuilder(""), ((CriminalChargesFragment) mMainFragment).language, ((CriminalChargesFragment) mMainFragment).languageInput, false);

                // Lowercasing lets "Other" or "OTHER" match the literal "other". Clearing language
                // makes the next button press fail validation unless text is typed into the
                // other-language field. Hiding the layout on any other pick makes onClick stop
                // reading that field.
                if (((CriminalChargesFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((CriminalChargesFragment) mMainFragment).language = "";
                    ((CriminalChargesFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((CriminalChargesFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                // Logged after the other check, so picking "Other" logs an empty language rather
                // than the word.
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((CriminalChargesFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // Same steps as case 0, against EmploymentContractFragment's fields, which carry the
            // same names.
            case 1:
                ((EmploymentContractFragment) mMainFragment).language = ((OptionItem) ((EmploymentContractFragment) mMainFragment).languages.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((EmploymentContractFragment) mMainFragment).language, ((EmploymentContractFragment) mMainFragment).languageInput, false);

                if (((EmploymentContractFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((EmploymentContractFragment) mMainFragment).language = "";
                    ((EmploymentContractFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((EmploymentContractFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                // The event name is built by appending the language to the shared prefix; here too
                // a pick of "Other" contributes an empty language.
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((EmploymentContractFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // Cases 2 to 4 name their fields languageText and languageSelect instead of language
            // and languageInput. Their classes are in this package, so no import is needed.
            case 2:
                ((LeaseAgreementFragment) mMainFragment).languageText = ((OptionItem) ((LeaseAgreementFragment) mMainFragment).languages.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((LeaseAgreementFragment) mMainFragment).languageText, ((LeaseAgreementFragment) mMainFragment).languageSelect, false);

                // languageText is cleared for "Other" just as language is in the other branches,
                // leaving the fragment to take the language from its other-language field.
                if (((LeaseAgreementFragment) mMainFragment).languageText.toLowerCase().equals("other")) {
                    ((LeaseAgreementFragment) mMainFragment).languageText = "";
                    ((LeaseAgreementFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((LeaseAgreementFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((LeaseAgreementFragment) mMainFragment).languageText, new StringBuilder("event_app_select_language_")));
                break;
            // Same flow for NonCriminalCertificateFragment, using languageText and languageSelect.
            case 3:
                ((NonCriminalCertificateFragment) mMainFragment).languageText = ((OptionItem) ((NonCriminalCertificateFragment) mMainFragment).languages.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((NonCriminalCertificateFragment) mMainFragment).languageText, ((NonCriminalCertificateFragment) mMainFragment).languageSelect, false);

                // A pick spelling "other" in any letter case shows the other-language layout;
                // every other pick hides it.
                if (((NonCriminalCertificateFragment) mMainFragment).languageText.toLowerCase().equals("other")) {
                    ((NonCriminalCertificateFragment) mMainFragment).languageText = "";
                    ((NonCriminalCertificateFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((NonCriminalCertificateFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((NonCriminalCertificateFragment) mMainFragment).languageText, new StringBuilder("event_app_select_language_")));
                break;
            // PropertyOwnershipFragment follows the same field naming as cases 2 and 3.
            case 4:
                ((PropertyOwnershipFragment) mMainFragment).languageText = ((OptionItem) ((PropertyOwnershipFragment) mMainFragment).languages.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((PropertyOwnershipFragment) mMainFragment).languageText, ((PropertyOwnershipFragment) mMainFragment).languageSelect, false);

                // Example: choosing the second entry sets languageText to that entry's text and
                // then hides the other-language layout, unless the text is "other".
                if (((PropertyOwnershipFragment) mMainFragment).languageText.toLowerCase().equals("other")) {
                    ((PropertyOwnershipFragment) mMainFragment).languageText = "";
                    ((PropertyOwnershipFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((PropertyOwnershipFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                // The logged event name carries languageText as it stands after the other check.
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((PropertyOwnershipFragment) mMainFragment).languageText, new StringBuilder("event_app_select_language_")));
                break;
            // CharacterDevFragment keeps its choices in languageOptions and its dropdown in
            // languageDropdown; the element is cast to OptionItem to reach text.
            case 5:
                ((CharacterDevFragment) mMainFragment).language = ((OptionItem) ((CharacterDevFragment) mMainFragment).languageOptions.get(position)).text;
                // Each branch passes false as the last argument with a fresh empty StringBuilder.
                FormUtils.setDropdownText(new StringBuilder(""), ((CharacterDevFragment) mMainFragment).language, ((CharacterDevFragment) mMainFragment).languageDropdown, false);

                if (((CharacterDevFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((CharacterDevFragment) mMainFragment).language = "";
                    ((CharacterDevFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((CharacterDevFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                // An "Other" pick is always cleared before this point, so the logged language
                // never reads "other" itself.
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((CharacterDevFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // BookSummaryFragment's languageList is read without a cast, so its declared element
            // type already exposes text.
            case 6:
                ((BookSummaryFragment) mMainFragment).language = ((BookSummaryFragment) mMainFragment).languageList.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((BookSummaryFragment) mMainFragment).language, ((BookSummaryFragment) mMainFragment).languageDropdown, false);

                if (((BookSummaryFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((BookSummaryFragment) mMainFragment).language = "";
                    ((BookSummaryFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((BookSummaryFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((BookSummaryFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // BudgetPlannerFragment likewise reads text from languageList with no cast.
            case 7:
                ((BudgetPlannerFragment) mMainFragment).language = ((BudgetPlannerFragment) mMainFragment).languageList.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((BudgetPlannerFragment) mMainFragment).language, ((BudgetPlannerFragment) mMainFragment).languageDropdown, false);

                // For BudgetPlannerFragment an "Other" pick leaves language empty and reveals the
                // other-language layout.
                if (((BudgetPlannerFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((BudgetPlannerFragment) mMainFragment).language = "";
                    ((BudgetPlannerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((BudgetPlannerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((BudgetPlannerFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // DescriptionFragment's languageList element is cast to OptionItem before text is
            // read.
            case 8:
                ((DescriptionFragment) mMainFragment).language = ((OptionItem) ((DescriptionFragment) mMainFragment).languageList.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((DescriptionFragment) mMainFragment).language, ((DescriptionFragment) mMainFragment).languageDropdown, false);

                if (((DescriptionFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((DescriptionFragment) mMainFragment).language = "";
                    ((DescriptionFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((DescriptionFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((DescriptionFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // DreamInterpreterFragment uses languageList and languageDropdown with the OptionItem
            // cast.
            case 9:
                ((DreamInterpreterFragment) mMainFragment).language = ((OptionItem) ((DreamInterpreterFragment) mMainFragment).languageList.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((DreamInterpreterFragment) mMainFragment).language, ((DreamInterpreterFragment) mMainFragment).languageDropdown, false);

                if (((DreamInterpreterFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((DreamInterpreterFragment) mMainFragment).language = "";
                    ((DreamInterpreterFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((DreamInterpreterFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((DreamInterpreterFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // AiHashtagFragment uses the same fields and cast as the two cases above.
            case 10:
                ((AiHashtagFragment) mMainFragment).language = ((OptionItem) ((AiHashtagFragment) mMainFragment).languageList.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((AiHashtagFragment) mMainFragment).language, ((AiHashtagFragment) mMainFragment).languageDropdown, false);

                // The check runs on the stored value, so it matches only when the list entry
                // itself spells other.
                if (((AiHashtagFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((AiHashtagFragment) mMainFragment).language = "";
                    ((AiHashtagFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((AiHashtagFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((AiHashtagFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // AiJokesFragment, again with languageList, languageDropdown and the OptionItem cast.
            case 11:
                ((AiJokesFragment) mMainFragment).language = ((OptionItem) ((AiJokesFragment) mMainFragment).languageList.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((AiJokesFragment) mMainFragment).language, ((AiJokesFragment) mMainFragment).languageDropdown, false);

                if (((AiJokesFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((AiJokesFragment) mMainFragment).language = "";
                    ((AiJokesFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((AiJokesFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((AiJokesFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // PrayerFragment keeps its choices in languageItems, read without a cast.
            case 12:
                ((PrayerFragment) mMainFragment).language = ((PrayerFragment) mMainFragment).languageItems.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((PrayerFragment) mMainFragment).language, ((PrayerFragment) mMainFragment).languageDropdown, false);

                // Hiding with GONE rather than INVISIBLE also removes the layout's space from the
                // form.
                if (((PrayerFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((PrayerFragment) mMainFragment).language = "";
                    ((PrayerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((PrayerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((PrayerFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // PromptFragment also reads an uncast languageItems list.
            case 13:
                ((PromptFragment) mMainFragment).language = ((PromptFragment) mMainFragment).languageItems.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((PromptFragment) mMainFragment).language, ((PromptFragment) mMainFragment).languageDropdown, false);

                if (((PromptFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((PromptFragment) mMainFragment).language = "";
                    ((PromptFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((PromptFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((PromptFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // TranslatorFragment uses languageOptions and shows the pick in languageSelector
            // rather than languageDropdown.
            case 14:
                ((TranslatorFragment) mMainFragment).language = ((OptionItem) ((TranslatorFragment) mMainFragment).languageOptions.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((TranslatorFragment) mMainFragment).language, ((TranslatorFragment) mMainFragment).languageSelector, false);

                // TranslatorFragment's language is cleared for "Other" just like the form
                // fragments' fields.
                if (((TranslatorFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((TranslatorFragment) mMainFragment).language = "";
                    ((TranslatorFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((TranslatorFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((TranslatorFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // WorkoutPlannerFragment uses the same languageOptions and languageSelector fields as
            // TranslatorFragment.
            case 15:
                ((WorkoutPlannerFragment) mMainFragment).language = ((OptionItem) ((WorkoutPlannerFragment) mMainFragment).languageOptions.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((WorkoutPlannerFragment) mMainFragment).language, ((WorkoutPlannerFragment) mMainFragment).languageSelector, false);

                if (((WorkoutPlannerFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((WorkoutPlannerFragment) mMainFragment).language = "";
                    ((WorkoutPlannerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((WorkoutPlannerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((WorkoutPlannerFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // EBookOutlineFragment reads from languages without a cast.
            case 16:
                ((EBookOutlineFragment) mMainFragment).language = ((EBookOutlineFragment) mMainFragment).languages.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((EBookOutlineFragment) mMainFragment).language, ((EBookOutlineFragment) mMainFragment).languageDropdown, false);

                // The layout is shown for an "Other" pick and hidden for any other, even when it
                // was already hidden.
                if (((EBookOutlineFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((EBookOutlineFragment) mMainFragment).language = "";
                    ((EBookOutlineFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((EBookOutlineFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((EBookOutlineFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // LegalDocFragment reads from languageItems without a cast.
            case 17:
                ((LegalDocFragment) mMainFragment).language = ((LegalDocFragment) mMainFragment).languageItems.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((LegalDocFragment) mMainFragment).language, ((LegalDocFragment) mMainFragment).languageDropdown, false);

                // For LegalDocFragment too, a cleared language is what the event below records
                // after an "Other" pick.
                if (((LegalDocFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((LegalDocFragment) mMainFragment).language = "";
                    ((LegalDocFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((LegalDocFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((LegalDocFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // MealPlannerFragment shows the pick in languageInput, the same field name the
            // criminal and employment forms use.
            case 18:
                ((MealPlannerFragment) mMainFragment).language = ((OptionItem) ((MealPlannerFragment) mMainFragment).languageOptions.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((MealPlannerFragment) mMainFragment).language, ((MealPlannerFragment) mMainFragment).languageInput, false);

                // After an "Other" pick, MealPlannerFragment's language becomes "", so any later
                // read of it sees an empty string until something sets it again.
                if (((MealPlannerFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((MealPlannerFragment) mMainFragment).language = "";
                    ((MealPlannerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((MealPlannerFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((MealPlannerFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // RecipeFragment reads from languages with the OptionItem cast and shows the pick in
            // languageDropdown.
            case 19:
                ((RecipeFragment) mMainFragment).language = ((OptionItem) ((RecipeFragment) mMainFragment).languages.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((RecipeFragment) mMainFragment).language, ((RecipeFragment) mMainFragment).languageDropdown, false);

                // RecipeFragment, like the rest, has its other-language layout shown or hidden on
                // every pick.
                if (((RecipeFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((RecipeFragment) mMainFragment).language = "";
                    ((RecipeFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((RecipeFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((RecipeFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
            // Catches every selector outside 0 to 19; only a TravelPlanFragment holder works here,
            // and any other class fails the cast.
            default:
                ((TravelPlanFragment) mMainFragment).language = ((OptionItem) ((TravelPlanFragment) mMainFragment).languages.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), ((TravelPlanFragment) mMainFragment).language, ((TravelPlanFragment) mMainFragment).languageDropdown, false);

                // A TravelPlanFragment pick of "Other" clears language and reveals its
                // other-language layout.
                if (((TravelPlanFragment) mMainFragment).language.toLowerCase().equals("other")) {
                    ((TravelPlanFragment) mMainFragment).language = "";
                    ((TravelPlanFragment) mMainFragment).otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((TravelPlanFragment) mMainFragment).otherLanguageLayout.setVisibility(View.GONE);
                }
                // As in every branch, one event is logged per pick, including repeat picks of the
                // same language.
                Analytics.logEvent("", "", 0, FormUtils.appendLanguage(((TravelPlanFragment) mMainFragment).language, new StringBuilder("event_app_select_language_")));
                break;
        }
    }
}
