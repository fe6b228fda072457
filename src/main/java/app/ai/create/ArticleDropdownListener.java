/*
 * Handles a pick in one of four dropdowns on the poetry form, chosen by index: 0 is structure, 1
 * is syllable count, 2 is tone, and any other value is language. Each branch copies the picked
 * item's text into the matching owner field and passes it to the dropdown. It then shows the
 * matching free-text layout only for "Other" and logs an analytics event built from a fixed prefix
 * and the stored value. The owner's item lists and views must be set before any click arrives,
 * because the listener reads them directly.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

public final class ArticleDropdownListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick; it is fixed at construction, so one class can serve all
     * four dropdowns.
     */
    public final int index;
    public final PoetryFragment owner;

    public ArticleDropdownListener(PoetryFragment poetryFragment, int index) {
        this.index = index;
        this.owner = poetryFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int index = this.index;
        PoetryFragment owner = this.owner;
        StringBuilder sb;
        switch (index) {
            case 0:
                // position must be a valid index in structureItems, since the picked text is read
                // from that list.
                owner.structure = owner.structureItems.get(position).text;
                // The label is passed before the "Other" test, so the dropdown gets "Other" even
                // though the stored value is cleared just after.
                app.obvoro.FormUtils.setDropdownText(new StringBuilder(""), owner.structure, owner.structureDropdown, false);
                // "Other" (any case) clears the stored value, forcing the free-text field to be
                // filled.
                if (owner.structure.toLowerCase().equals("other")) {
                    owner.structure = "";
                    owner.otherStructureLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherStructureLayout.setVisibility(View.GONE);
                }
                sb = new StringBuilder();
                sb.append("event_app_select_structure_");
                // The stored value is read after the "Other" test, so picking Other sends an empty
                // string here instead of the label.
                appsupport.Analytics.logEvent("", "", 0, app.obvoro.FormUtils.appendAndBuild(owner.structure, sb));

                return;
            case 1:
                // Same steps as case 0, for the syllable count, with its own list, dropdown and
                // free-text layout.
                owner.syllableCount = owner.syllableItems.get(position).text;
                app.obvoro.FormUtils.setDropdownText(new StringBuilder(""), owner.syllableCount, owner.syllablesDropdown, false);
                if (owner.syllableCount.toLowerCase().equals("other")) {
                    owner.syllableCount = "";
                    owner.otherSyllablesLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherSyllablesLayout.setVisibility(View.GONE);
                }
                sb = new StringBuilder();
                sb.append("event_app_select_syllables_");
                appsupport.Analytics.logEvent("", "", 0, app.obvoro.FormUtils.appendAndBuild(owner.syllableCount, sb));
                return;
            case 2:
                // Same steps as case 0, for the tone, with its own list, dropdown and free-text
                // layout.
                owner.tone = owner.toneItems.get(position).text;
                app.obvoro.FormUtils.setDropdownText(new StringBuilder(""), owner.tone, owner.toneDropdown, false);
                if (owner.tone.toLowerCase().equals("other")) {
                    owner.tone = "";
                    owner.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherToneLayout.setVisibility(View.GONE);
                }
                sb = new StringBuilder();
                sb.append("event_app_select_tone_");
                appsupport.Analytics.logEvent("", "", 0, app.obvoro.FormUtils.appendAndBuild(owner.tone, sb));

                return;
            // Any index other than 0 to 2 lands here, so language is also the fallback for
            // unexpected indices.
            default:
                owner.language = owner.languageItems.get(position).text;
                app.obvoro.FormUtils.setDropdownText(new StringBuilder(""), owner.language, owner.languageDropdown, false);
                if (owner.language.toLowerCase().equals("other")) {
                    owner.language = "";
                    owner.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherLanguageLayout.setVisibility(View.GONE);
                }
                sb = new StringBuilder();
                sb.append("event_app_select_language_");
                appsupport.Analytics.logEvent("", "", 0, app.obvoro.FormUtils.appendAndBuild(owner.language, sb));

                return;
        }
    }
}
