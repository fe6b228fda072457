/*
 * Handles item picks for a social media screen's tone and language dropdowns, choosing which by
 * the id it was built with. Each pick copies the chosen text from the fragment's matching list
 * into its field, shows it in the dropdown, shows or hides the matching free-text field and logs
 * an analytics event. Positions index the fragment's lists directly, so the adapter must present
 * those lists in the same order.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class ToneLanguageDropdownListener implements AdapterView.OnItemClickListener {

    // 0 = tone dropdown, anything else = language dropdown
    public final int dropdownId;
    /**
     * The screen whose item lists are read and whose fields and views are updated here.
     */
    public final SocialMediaFragment fragment;

    public ToneLanguageDropdownListener(SocialMediaFragment socialMediaFragment , int dropdownId) {
        this.dropdownId = dropdownId;
        this.fragment = socialMediaFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Any id other than 0 is handled as the language dropdown.
        int selectedDropdown = this.dropdownId;
        SocialMediaFragment socialMediaFragment = this.fragment;
        switch (selectedDropdown) {
            case 0:
                // position must fall within toneItems, otherwise get throws
                // IndexOutOfBoundsException.
                socialMediaFragment.tone = ((OptionItem) socialMediaFragment.toneItems.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(), socialMediaFragment.tone, socialMediaFragment.toneDropdown, false);
                // choosing "other" clears the value and shows the free-text field
                if (socialMediaFragment.tone.toLowerCase().equals("other")) {
                    socialMediaFragment.tone = "";
                    socialMediaFragment.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    socialMediaFragment.otherToneLayout.setVisibility(View.GONE);
                }
                // After an "Other" pick the tone is already empty, so the event name is built from
                // the prefix with an empty value.
                Analytics.logEvent("", "", 0L, FormUtils.appendAndBuild(socialMediaFragment.tone, new StringBuilder("event_app_select_tone_")));
                return;
            default:
                socialMediaFragment.language = ((OptionItem) socialMediaFragment.languageItems.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(), socialMediaFragment.language, socialMediaFragment.languageDropdown, false);
                // Same "other" rule for language; picking a listed language hides the free-text
                // field again.
                if (socialMediaFragment.language.toLowerCase().equals("other")) {
                    socialMediaFragment.language = "";
                    socialMediaFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    socialMediaFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendAndBuild(socialMediaFragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
