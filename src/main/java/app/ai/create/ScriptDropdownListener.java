/*
 * Handles item picks for the script screen's type, genre and language dropdowns, choosing which by
 * the id it was built with. Each pick copies the chosen text from the matching list of
 * ScriptFragment into the matching field, shows it in the dropdown, toggles the matching free-text
 * field and logs an analytics event. Positions index straight into the fragment's lists, so the
 * adapter must show those same lists in the same order.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;

public final class ScriptDropdownListener implements AdapterView.OnItemClickListener {

    // 0 = type dropdown, 1 = genre dropdown, anything else = language dropdown
    public final int dropdownId;
    /**
     * The screen whose lists are read and whose fields and views this listener changes.
     */
    public final ScriptFragment fragment;

    public ScriptDropdownListener(ScriptFragment scriptFragment , int dropdownId) {
        this.dropdownId = dropdownId;
        this.fragment = scriptFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Any id other than 0 or 1 falls to the language branch; ScriptFragment passes 2 for it.
        int selectedDropdown = this.dropdownId;
        ScriptFragment scriptFragment = this.fragment;
        switch (selectedDropdown) {
            case 0:
                // position must lie within typeList, otherwise get throws
                // IndexOutOfBoundsException.
                scriptFragment.type = scriptFragment.typeList.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(), scriptFragment.type, scriptFragment.typeDropdown, false);
                // choosing "other" clears the value and shows the free-text field
                if (scriptFragment.type.toLowerCase().equals("other")) {
                    scriptFragment.type = "";
                    scriptFragment.otherTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    scriptFragment.otherTypeLayout.setVisibility(View.GONE);
                }
                // The event name is built from the prefix and the type; after "Other" the type is
                // already empty, so only the prefix is passed with it.
                Analytics.logEvent("", "", 0L, FormUtils.appendAndBuild(scriptFragment.type, new StringBuilder("event_app_select_type_")));
                return;
            case 1:
                scriptFragment.genre = scriptFragment.genreList.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(), scriptFragment.genre, scriptFragment.genreDropdown, false);
                // Same case-insensitive "other" rule as for type, applied to the genre field and
                // its free-text layout.
                if (scriptFragment.genre.toLowerCase().equals("other")) {
                    scriptFragment.genre = "";
                    scriptFragment.otherGenreLayout.setVisibility(View.VISIBLE);
                } else {
                    scriptFragment.otherGenreLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendAndBuild(scriptFragment.genre, new StringBuilder("event_app_select_genre_")));
                return;
            default:
                scriptFragment.language = scriptFragment.languageList.get(position).text;
                FormUtils.setDropdownText(new StringBuilder(), scriptFragment.language, scriptFragment.languageDropdown, false);
                // Same rule for language; choosing any listed language hides the free-text field
                // again.
                if (scriptFragment.language.toLowerCase().equals("other")) {
                    scriptFragment.language = "";
                    scriptFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    scriptFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendAndBuild(scriptFragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
