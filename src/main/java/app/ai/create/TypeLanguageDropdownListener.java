/*
 * Handles item picks for a code screen's type and language dropdowns, choosing which by the id it
 * was built with. Each pick copies the chosen text from the fragment's matching list into its
 * field, shows it in the dropdown, toggles the matching free-text field and logs an analytics
 * event. Positions index the fragment's lists directly, so the adapter must list them in the same
 * order.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class TypeLanguageDropdownListener implements AdapterView.OnItemClickListener {

    // 0 = type dropdown, anything else = language dropdown
    public final int dropdownId;
    /**
     * The screen whose lists are read and whose fields and views are changed on each pick.
     */
    public final CodeFragment fragment;

    public TypeLanguageDropdownListener(CodeFragment codeFragment , int dropdownId) {
        this.dropdownId = dropdownId;
        this.fragment = codeFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Id 0 selects the type branch; any other id is handled as language.
        int selectedDropdown = this.dropdownId;
        CodeFragment codeFragment = this.fragment;
        switch (selectedDropdown) {
            case 0:
                // position must be a valid index into typeItems, or get throws
                // IndexOutOfBoundsException.
                codeFragment.type = ((OptionItem) codeFragment.typeItems.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(), codeFragment.type, codeFragment.typeDropdown, false);
                // choosing "other" clears the value and shows the free-text field
                if (codeFragment.type.toLowerCase().equals("other")) {
                    codeFragment.type = "";
                    codeFragment.otherTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    codeFragment.otherTypeLayout.setVisibility(View.GONE);
                }
                // After an "Other" pick the type is empty, so only the prefix goes into the event
                // name.
                Analytics.logEvent("", "", 0L, FormUtils.appendAndBuild(codeFragment.type, new StringBuilder("event_app_select_type_")));
                return;
            default:
                codeFragment.language = ((OptionItem) codeFragment.languageItems.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(), codeFragment.language, codeFragment.languageDropdown, false);
                // Same "other" rule for language; choosing a listed language hides its free-text
                // field.
                if (codeFragment.language.toLowerCase().equals("other")) {
                    codeFragment.language = "";
                    codeFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    codeFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendAndBuild(codeFragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
