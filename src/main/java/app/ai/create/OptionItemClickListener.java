/*
 * Handles picks in the tone and language dropdowns of a CoverLetterFragment by writing straight
 * into that fragment's public fields. The clicked position indexes the owner's matching list, and
 * the chosen text is stored and shown in the dropdown. The other box is shown only for an "other"
 * pick. Each pick then logs an analytics event named from the stored text.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class OptionItemClickListener implements AdapterView.OnItemClickListener {
    
    // 0 = tone selector, otherwise language selector
    public final int kind;
    public final CoverLetterFragment owner;

    public OptionItemClickListener(CoverLetterFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CoverLetterFragment f = this.owner;
        switch (this.kind) {
            case 0:
                f.toneText = ((OptionItem)f.toneList.get(position)).text;
                FormUtils.setAutoCompleteText(new StringBuilder(""), f.toneText, f.toneDropdown, false);
                // Matching ignores case. On an "other" pick the stored text is cleared first, so
                // the event name below is built from an empty string.
                if (f.toneText.toLowerCase().equals("other")) {
                    f.toneText = "";
                    f.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    f.otherToneLayout.setVisibility(View.GONE);

                }
                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(f.toneText, new StringBuilder("event_app_select_tone_")));
                return;
            default:

                f.languageText = ((OptionItem)f.languageList.get(position)).text;
                FormUtils.setAutoCompleteText(new StringBuilder(""), f.languageText, f.languageDropdown, false);
                if (f.languageText.toLowerCase().equals("other")) {
                    f.languageText = "";
                    f.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    f.otherLanguageLayout.setVisibility(View.GONE);

                }
                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(f.languageText, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
