/*
 * Handles item clicks on SmartChatFragment's tone and language dropdowns and writes the picked
 * entry straight into that fragment's public fields. listKind 0 updates the tone and any other
 * value updates the language. Choosing "other" in any letter case clears the selection and shows
 * the matching free-text field, which the fragment's onClick then reads instead.
 */
package ai.writing;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class RewriteToneItemClickListener implements AdapterView.OnItemClickListener {


    public final int listKind;
    public final SmartChatFragment fragment;

    public RewriteToneItemClickListener(SmartChatFragment fragmentW, int kindW) {
        this.listKind = kindW;

        this.fragment = fragmentW;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (listKind) {
            case 0: {
                // position indexes the fragment's current toneItems list, which its adapter is
                // rebuilt from on each view creation, so both hold the same entries in the same
                // order.
                fragment.selectedTone = ((OptionItem) fragment.toneItems.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(), fragment.selectedTone, fragment.toneDropdown, false);

                // The cleared value makes onClick fail validation until the free-text field is
                // filled in.
                if (fragment.selectedTone.toLowerCase().equals("other")) {
                    fragment.selectedTone = "";
                    fragment.otherToneLayout.setVisibility(View.VISIBLE);
                }
                else
                    fragment.otherToneLayout.setVisibility(View.GONE);

                // After "other" is picked, the event name is built from the already emptied
                // selection.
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

                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(fragment.selectedLanguage, new StringBuilder("event_app_select_language_")));
            }
        }
    }
}
