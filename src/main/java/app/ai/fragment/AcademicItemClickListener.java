/*
 * Handles a pick in one of the four dropdowns of AcademicWriteFragment and writes the chosen
 * option back into that fragment's public form fields. One listener class serves all four
 * dropdowns, and the int given at construction decides which field, dropdown, free-text layout and
 * analytics prefix a click touches. Picking an option named "other", in any letter case, empties
 * the stored value and reveals the matching free-text box, which the fragment's submit handler
 * reads in place of the cleared value.
 */
package app.ai.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class AcademicItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Chooses the branch in onItemClick: 0 is type, 1 is citation, 2 is tone, and every other
     * value is language. The fragment passes 3 for language.
     */
    public final int switch_field;
    /**
     * The fragment whose public fields this listener reads (option lists, dropdowns, layouts) and
     * writes (the selected values).
     */
    public final AcademicWriteFragment academicWriteFragment;

    public AcademicItemClickListener(AcademicWriteFragment academicWriteFragment, int i2) {
        this.switch_field = i2;
        this.academicWriteFragment = academicWriteFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i2, long j2) {
        int i3 = this.switch_field;
        final AcademicWriteFragment academicWriteFragment = this.academicWriteFragment;
        switch (i3) {
            case 0:
                academicWriteFragment.type = ((OptionItem) academicWriteFragment.typeItems.get(i2)).text;
                // The dropdown shows the picked text before the "other" check below, so the box
                // keeps showing the "Other" label while the stored type becomes empty.
                FormUtils.setDropdownText(new StringBuilder(""), academicWriteFragment.type, academicWriteFragment.typeDropdown, false);
                // The match ignores letter case, so "Other" and "OTHER" both open the box. Any
                // other pick hides the box again.
                if (academicWriteFragment.type.toLowerCase().equals("other")) {
                    academicWriteFragment.type = "";
                    academicWriteFragment.otherTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.otherTypeLayout.setVisibility(View.GONE);
                }
                // This is logged after the reset, so an "other" pick passes an empty value to
                // appendText along with the prefix.
                Analytics.logEvent("", "", 0L, FormUtils.appendText(academicWriteFragment.type, new StringBuilder("event_app_select_structure_")));
                return;
            case 1:
                // This follows the same flow as the type branch. An empty citation later makes the
                // fragment's submit handler take the free-text citation instead.
                academicWriteFragment.citation = ((OptionItem) academicWriteFragment.citationItems.get(i2)).text;
                FormUtils.setDropdownText(new StringBuilder(""), academicWriteFragment.citation, academicWriteFragment.citationDropdown, false);
                if (academicWriteFragment.citation.toLowerCase().equals("other")) {
                    academicWriteFragment.citation = "";
                    academicWriteFragment.otherCitationLayout.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.otherCitationLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendText(academicWriteFragment.citation, new StringBuilder("event_app_select_syllables_")));
                return;
            case 2:
                academicWriteFragment.tone = ((OptionItem) academicWriteFragment.toneItems.get(i2)).text;
                FormUtils.setDropdownText(new StringBuilder(""), academicWriteFragment.tone, academicWriteFragment.toneDropdown, false);
                if (academicWriteFragment.tone.toLowerCase().equals("other")) {
                    academicWriteFragment.tone = "";
                    academicWriteFragment.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.otherToneLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendText(academicWriteFragment.tone, new StringBuilder("event_app_select_tone_")));
                return;
            default:
                // This branch runs for every switch_field value outside 0 to 2, not only for 3.
                academicWriteFragment.language = ((OptionItem) academicWriteFragment.languageItems.get(i2)).text;
                FormUtils.setDropdownText(new StringBuilder(""), academicWriteFragment.language, academicWriteFragment.languageDropdown, false);
                if (academicWriteFragment.language.toLowerCase().equals("other")) {
                    academicWriteFragment.language = "";
                    academicWriteFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendText(academicWriteFragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
