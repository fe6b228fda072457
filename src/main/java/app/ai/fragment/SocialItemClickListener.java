/*
 * Handles a pick in one of the four dropdowns of BioGeneratorFragment and copies the chosen
 * option's text into that fragment's matching public field. The int passed at construction chooses
 * the field: 0 is platform, 1 is tone, 2 is length, and anything else is language. Each branch
 * updates the dropdown text, shows or hides the matching free-text layout, and logs an analytics
 * event built from a fixed prefix and the stored value.
 */
package app.ai.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;

public final class SocialItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed for each instance. With one instance attached per dropdown, this value decides which
     * branch every click on that dropdown takes.
     */
    public final int switch_field;
    /**
     * The fragment whose option lists and views are read and whose platform, tone, length and
     * language fields are written.
     */
    public final BioGeneratorFragment bioGeneratorFragment;

    public SocialItemClickListener(BioGeneratorFragment bioGeneratorFragment, int i2) {
        this.switch_field = i2;
        this.bioGeneratorFragment = bioGeneratorFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i2, long j2) {
        int i3 = this.switch_field;
        final BioGeneratorFragment bioGeneratorFragment = this.bioGeneratorFragment;
        switch (i3) {
            case 0:
                bioGeneratorFragment.platform = bioGeneratorFragment.platformItems.get(i2).text;
                // The text is shown before the "other" check, so the dropdown keeps the picked
                // label even when the stored value is cleared.
                FormUtils.setDropdownText(new StringBuilder(""), bioGeneratorFragment.platform, bioGeneratorFragment.platformDropdown, false);
                // "other" clears platform and shows the platform free-text box.
                if (bioGeneratorFragment.platform.toLowerCase().equals("other")) {
                    bioGeneratorFragment.platform = "";
                    bioGeneratorFragment.otherPlatformLayout.setVisibility(View.VISIBLE);
                } else {
                    // Any pick other than "other" hides the platform box again.
                    bioGeneratorFragment.otherPlatformLayout.setVisibility(View.GONE);
                }
                // This runs after the reset, so an "other" pick logs with an empty value after the
                // prefix.
                Analytics.logEvent("", "", 0L, FormUtils.appendText(bioGeneratorFragment.platform, new StringBuilder("event_app_select_platform_")));
                return;
            case 1:
                bioGeneratorFragment.tone = bioGeneratorFragment.toneItems.get(i2).text;
                FormUtils.setDropdownText(new StringBuilder(""), bioGeneratorFragment.tone, bioGeneratorFragment.toneDropdown, false);
                // The match ignores letter case, so "Other" and "OTHER" both open the tone box.
                if (bioGeneratorFragment.tone.toLowerCase().equals("other")) {
                    bioGeneratorFragment.tone = "";
                    bioGeneratorFragment.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    bioGeneratorFragment.otherToneLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendText(bioGeneratorFragment.tone, new StringBuilder("event_app_select_tone_")));
                return;
            case 2:
                bioGeneratorFragment.length = bioGeneratorFragment.lengthItems.get(i2).text;
                FormUtils.setDropdownText(new StringBuilder(""), bioGeneratorFragment.length, bioGeneratorFragment.lengthDropdown, false);
                // The same rule applies to length: choosing "other" leaves the length field empty
                // and shows its free-text box.
                if (bioGeneratorFragment.length.toLowerCase().equals("other")) {
                    bioGeneratorFragment.length = "";
                    bioGeneratorFragment.otherLengthLayout.setVisibility(View.VISIBLE);
                } else {
                    bioGeneratorFragment.otherLengthLayout.setVisibility(View.GONE);
                }
                // For an "other" pick, the length event also gets an empty value, since the reset
                // happened above.
                Analytics.logEvent("", "", 0L, FormUtils.appendText(bioGeneratorFragment.length, new StringBuilder("event_app_select_length_")));
                return;
            default:
                // This branch runs for every switch value outside 0 to 2.
                bioGeneratorFragment.language = bioGeneratorFragment.languageItems.get(i2).text;
                FormUtils.setDropdownText(new StringBuilder(""), bioGeneratorFragment.language, bioGeneratorFragment.languageDropdown, false);
                if (bioGeneratorFragment.language.toLowerCase().equals("other")) {
                    bioGeneratorFragment.language = "";
                    bioGeneratorFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    bioGeneratorFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendText(bioGeneratorFragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
