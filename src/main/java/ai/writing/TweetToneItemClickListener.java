/*
 * Handles item clicks on TweetFragment's tone and language dropdowns and writes the chosen entry
 * into that fragment's public fields. listKind 0 updates the tone and every other value updates
 * the language. Choosing "other" in any letter case empties the selection and shows the free-text
 * field that onClick reads instead.
 */
package ai.writing;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class TweetToneItemClickListener implements AdapterView.OnItemClickListener {

    public final int listKind;
    public final TweetFragment fragment;

    public TweetToneItemClickListener(TweetFragment fragmentW, int kindW) {
        this.listKind = kindW;

        this.fragment = fragmentW;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (listKind) {
            case 0: {
                // position indexes the fragment's current toneItems list. TweetFragment builds a
                // new adapter over that list whenever its dropdown lacks one, so the two stay in
                // step.
                fragment.selectedTone = ((OptionItem) fragment.toneItems.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(), fragment.selectedTone, fragment.toneDropdown, false);

                // The emptied value fails onClick's check until the user types a tone into the
                // free-text field.
                if (fragment.selectedTone.toLowerCase().equals("other")) {
                    fragment.selectedTone = "";
                    fragment.otherToneLayout.setVisibility(View.VISIBLE);
                }
                else
                    fragment.otherToneLayout.setVisibility(View.GONE);

                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(fragment.selectedTone, new StringBuilder("event_app_select_tone_")));

                break;
            }

            // Every listKind other than 0 lands here, not only 1.
            default: {
                fragment.selectedLanguage = ((OptionItem) fragment.languageItems.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(), fragment.selectedLanguage, fragment.languageDropdown, false);

                if(fragment.selectedLanguage.toLowerCase().equals("other")) {
                    fragment.selectedLanguage = "";
                    fragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                }
                else
                    fragment.otherLanguageLayout.setVisibility(View.GONE);

                // After "other" is picked, the event name receives the already emptied selection.
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(fragment.selectedLanguage, new StringBuilder("event_app_select_language_")));
            }
        }
    }

}
