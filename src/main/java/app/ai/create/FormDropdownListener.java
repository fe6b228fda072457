/*
 * Routes a pick from one of the four WriteForMeFragment dropdowns into the matching field of that
 * fragment: index 0 sets the question type, 1 the option count, 2 the difficulty, and any other
 * value the language. Each branch reads the chosen text from that dropdown's list at the clicked
 * position and shows it in the dropdown. When the text is "other" in any case, it empties the
 * field and reveals the free-text layout; otherwise it hides that layout. Each pick then logs an
 * analytics event whose name is built from the stored value.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import model.OptionItem;
import appsupport.Analytics;

public final class FormDropdownListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction; all values above 2 fall into the language branch.
     */
    public final int dropdownIndex;
    public final WriteForMeFragment fragment;

    public FormDropdownListener(WriteForMeFragment fragment, int idx) {
        this.dropdownIndex = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        WriteForMeFragment frag = fragment;
        switch (dropdownIndex) {
            case 0:
                // The type is read from typeList, so that list must hold the type choices in
                // adapter order.
                frag.questionType = frag.typeList.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(), frag.questionType, frag.typeSelect, false);
                // toLowerCase makes Other, OTHER and other all match. Emptying the field leaves
                // the free-text input as the only source of a value.
                if (frag.questionType.toLowerCase().equals("other")) {
                    frag.questionType = "";
                    frag.otherTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    frag.otherTypeLayout.setVisibility(View.GONE);
                }
                // When Other was picked the field is already empty, so the event name is built
                // from an empty value.
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(frag.questionType, new StringBuilder("event_app_select_type_")));
                return;
            case 1:
                // The option count is kept as the chosen text and is not parsed into a number.
                frag.optionCount = frag.optionList.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(), frag.optionCount, frag.optionSelect, false);
                if (frag.optionCount.toLowerCase().equals("other")) {
                    frag.optionCount = "";
                    frag.otherOptionLayout.setVisibility(View.VISIBLE);
                } else {
                    frag.otherOptionLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(frag.optionCount, new StringBuilder("event_app_select_option_")));
                return;
            case 2:
                frag.difficulty = frag.levelList.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(), frag.difficulty, frag.levelSelect, false);
                if (frag.difficulty.toLowerCase().equals("other")) {
                    frag.difficulty = "";
                    frag.otherLevelLayout.setVisibility(View.VISIBLE);
                } else {
                    frag.otherLevelLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(frag.difficulty, new StringBuilder("event_app_select_level_")));
                return;
            default:
                frag.language = frag.languageList.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(), frag.language, frag.languageSelect, false);
                if (frag.language.toLowerCase().equals("other")) {
                    frag.language = "";
                    frag.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    frag.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(frag.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
