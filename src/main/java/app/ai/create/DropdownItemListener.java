/*
 * Handles a selection in one of the message-writer dropdowns: index 0 is the tone list and any
 * other index is the language list. The picked option's text goes into the matching
 * MessageWriterFragment field and is shown in its dropdown. Choosing "Other" clears the field and
 * reveals the free-text layout, and each choice is logged as an analytics event.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import appsupport.Analytics;

public final class DropdownItemListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final MessageWriterFragment owner;

    public DropdownItemListener(MessageWriterFragment message, int i) {
        this.index = i;
        this.owner = message;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        int index = this.index;
        MessageWriterFragment owner = this.owner;
        switch (index) {
            case 0: {
                owner.tone = owner.toneOptions.get(i).text;
                owner.toneDropdown.setText("" + owner.tone, false);
                // The match ignores case. Because the field is cleared first, picking Other logs
                // just the bare prefix, event_app_select_tone_.
                if (owner.tone.toLowerCase().equals("other")) {
                    owner.tone = "";
                    owner.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherToneLayout.setVisibility(View.GONE);
                }
                StringBuilder str = new StringBuilder("event_app_select_tone_");
                str.append(owner.tone);
                Analytics.logEvent("", "", 0L, str.toString());
                return;
            }
            default:
            {
                owner.language = owner.languageOptions.get(i).text;
                owner.languageDropdown.setText("" + owner.language, false);
                if (owner.language.toLowerCase().equals("other")) {
                    owner.language = "";
                    owner.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherLanguageLayout.setVisibility(View.GONE);
                }
                StringBuilder str = new StringBuilder("event_app_select_language_");
                str.append(owner.language);
                Analytics.logEvent("", "", 0L, str.toString());
                break;
            }
        }
    }
}
