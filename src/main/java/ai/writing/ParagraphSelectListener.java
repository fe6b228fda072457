/*
 * Handles a pick in one of ParagraphFragment's three dropdowns, using the tag given at
 * construction: 0 tone, 1 length, anything else language. It copies the picked option's text into
 * the fragment's field, shows it in the dropdown, shows or hides the matching Other input and logs
 * an analytics event.
 */
package ai.writing;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;

public final class ParagraphSelectListener implements AdapterView.OnItemClickListener {

    /**
     * Tag naming which dropdown this listener serves, not a list index.
     */
    public final int position;
    public final ParagraphFragment fragment;

    public ParagraphSelectListener(ParagraphFragment paragraphFragment, int i) {
        this.position = i;
        this.fragment = paragraphFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // i is the clicked row and indexes the fragment's option list for that dropdown.
        int p = this.position;
        ParagraphFragment f = this.fragment;
        switch (p) {
            case 0:
                f.tone = f.toneOptions.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(""), f.tone, f.toneDropdown, false);

                // Other, in any letter case, blanks the value, so onClick uses the typed text or
                // rejects it. Any other pick hides the Other field, so onClick keeps the chosen
                // text.
                if (f.tone.toLowerCase().equals("other")) {
                    f.tone = "";
                    f.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    f.otherToneLayout.setVisibility(View.GONE);
                }
                // The event name is built from the prefix and the value after any blanking, so an
                // Other pick logs with an empty value.
                Analytics.logEvent("", "", 0L,
                        FormUtils.appendText(f.tone, new StringBuilder("event_app_select_tone_")));
                return;

            case 1:
                f.length = f.lengthOptions.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(""), f.length, f.lengthDropdown, false);

                if (f.length.toLowerCase().equals("other")) {
                    f.length = "";
                    f.otherLengthLayout.setVisibility(View.VISIBLE);
                } else {
                    f.otherLengthLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L,
                        FormUtils.appendText(f.length, new StringBuilder("event_app_select_length_")));
                return;

            // Every tag other than 0 and 1 lands here, so tag 2 and anything larger mean language.
            default:
                f.language = f.languageOptions.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(""), f.language, f.languageDropdown, false);

                if (f.language.toLowerCase().equals("other")) {
                    f.language = "";
                    f.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    f.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L,
                        FormUtils.appendText(f.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
