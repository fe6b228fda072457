/*
 * Handles a pick in one of QuoteFragment's two dropdowns. It writes the chosen text back into the
 * fragment's public fields, toggles the matching "other" field and logs an analytics event. Index
 * 0 routes to the tone fields and any other index to the language fields; QuoteFragment builds one
 * listener with 0 and one with 1.
 */
package app.ai.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class OptionClickListener implements AdapterView.OnItemClickListener {

    public final int index;

    public final QuoteFragment fragment;

    public OptionClickListener(QuoteFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        switch (index) {
            case 0:
                fragment.tone = ((OptionItem) fragment.toneOptions.get(pos)).text;

                FormUtils.appendAndSetDropdownText(new StringBuilder(""), fragment.tone, fragment.toneInput, false);

                // The dropdown still shows "Other", matched regardless of case, but tone is
                // cleared to "" and the free-text field is shown. QuoteFragment.onClick then reads
                // the typed tone from that field instead.
                if (fragment.tone.toLowerCase().equals("other")) {
                    fragment.tone = "";
                    fragment. otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.otherToneLayout.setVisibility(View.GONE);
                }

                // The event name is built from tone after that reset, so picking Other passes an
                // empty string to appendAndBuild.
                StringBuilder sb = new StringBuilder("event_app_select_tone_");
                Analytics.logEvent("", "", 0, FormUtils.appendAndBuild(fragment.tone, sb));

                break;

            default:
                fragment.language = ((OptionItem) fragment.languageOptions.get(pos)).text;
                FormUtils.appendAndSetDropdownText(new StringBuilder(""), fragment.language, fragment.languageInput, false);


                // The same reset applies to language: picking Other empties it and reveals the
                // free-text language field.
                if (fragment.language.toLowerCase().equals("other")) {
                    fragment.language = "";
                    fragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.otherLanguageLayout.setVisibility(View.GONE);
                }

                sb = new StringBuilder("event_app_select_language_");
                Analytics.logEvent("", "", 0, FormUtils.appendAndBuild(fragment.language, sb));
                break;
        }
    }
}
