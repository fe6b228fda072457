/*
 * Handles a pick in RewriteFragment's tone or language dropdown, using the tag given at
 * construction: 0 tone, anything else language. It stores the chosen text in the fragment, shows
 * it in the dropdown and shows the matching Other field only for an Other pick. It also logs an
 * analytics event named from the value.
 */
package ai.writing;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class ToneLanguageSelectListener implements AdapterView.OnItemClickListener {

    /**
     * Tag choosing the dropdown, not a row index.
     */
    public final int position;
    public final RewriteFragment fragment;

    public ToneLanguageSelectListener(RewriteFragment rewriteFragment, int i) {
        this.position = i;
        this.fragment = rewriteFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int p = this.position;
        RewriteFragment f = this.fragment;
        switch (p) {
            case 0:
                // Items are cast to OptionItem, and i, the clicked row, indexes toneItems.
                f.selectedTone = ((OptionItem) f.toneItems.get(i)).text;
                FormUtils.setDropdownText(new StringBuilder(""), f.selectedTone, f.toneDropdown, false);

                // Other, in any letter case, blanks selectedTone so the typed text must supply it;
                // other picks hide the field.
                if(f.selectedTone.toLowerCase().equals("other")){
                    f.selectedTone = "";
                    f.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    f.otherToneLayout.setVisibility(View.GONE);
                }

                Analytics.logEvent("", "", 0L,
                        FormUtils.appendText(f.selectedTone,
                                new StringBuilder("event_app_select_tone_")));
                return;
            // Any tag other than 0 is treated as the language dropdown.
            default:
                f.selectedLanguage = ((OptionItem) f.languageItems.get(i)).text;
                FormUtils.setDropdownText(new StringBuilder(""), f.selectedLanguage,
                        f.languageDropdown, false);

                if(f.selectedLanguage.toLowerCase().equals("other")){
                    f.selectedLanguage = "";
                    f.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    f.otherLanguageLayout.setVisibility(View.GONE);
                }

                // Logged after blanking, so an Other pick records an empty language value.
                Analytics.logEvent("", "", 0L,
                        FormUtils.appendText(f.selectedLanguage,
                                new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
