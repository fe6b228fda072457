/*
 * Handles a dropdown pick on EbookFragment: kind 0 updates the tone, kind 1 the length, and any
 * other kind the language. Each pick writes the chosen text into the fragment's field and shows it
 * in the dropdown. It then shows or hides the matching free-text row and logs an analytics event
 * named from a prefix and the chosen value.
 */
package ai.content;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;

import appsupport.Analytics;

import model.OptionItem;

public final class EbookItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final EbookFragment fragment;

    public EbookItemClickListener(EbookFragment ebookFragment, int kind) {
        this.kind = kind;
        this.fragment = ebookFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position indexes the fragment's own tones, lengths or languages list, which must hold
        // the same entries in the same order as that dropdown's adapter.
        int kind = this.kind;
        EbookFragment ebookFragment = this.fragment;
        switch (kind) {
            case 0:
                // "Other" in any letter case clears tone and shows the free-text tone row; onClick
                // then takes the typed text instead.
                ebookFragment.tone = ((OptionItem) ebookFragment.tones.get(position)).text;
                FormUtils.setDropDownText(new StringBuilder(""), ebookFragment.tone, ebookFragment.toneSelect, false);
                if (ebookFragment.tone.toLowerCase().equals("other")) {
                    ebookFragment.tone = "";
                    ebookFragment.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    ebookFragment.otherToneLayout.setVisibility(View.GONE);
                }
                // The event is built after the reset, so an "Other" pick passes an empty tone to
                // FormUtils.appendText along with the prefix.
                Analytics.logEvent("", "", 0L, FormUtils.appendText(ebookFragment.tone, new StringBuilder("event_app_select_tone_")));
                return;
            case 1:
                ebookFragment.length = ((OptionItem) ebookFragment.lengths.get(position)).text;
                FormUtils.setDropDownText(new StringBuilder(""), ebookFragment.length, ebookFragment.lengthSelect, false);
                // "Other" in any letter case clears length and shows the free-text row, so onClick
                // rejects the form until that row is filled. Any other choice hides the row.
                if (ebookFragment.length.toLowerCase().equals("other")) {
                    ebookFragment.length = "";
                    ebookFragment.otherLengthLayout.setVisibility(View.VISIBLE);
                } else {
                    ebookFragment.otherLengthLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendText(ebookFragment.length, new StringBuilder("event_app_select_length_")));
                return;
            default:
                // The default branch covers kind 2 and any unexpected kind, and always updates the
                // language.
                ebookFragment.language = ((OptionItem) ebookFragment.languages.get(position)).text;
                FormUtils.setDropDownText(new StringBuilder(""), ebookFragment.language, ebookFragment.languageSelect, false);
                // Same rule as tone and length: "Other" leaves language empty until onClick reads
                // the free-text row.
                if (ebookFragment.language.toLowerCase().equals("other")) {
                    ebookFragment.language = "";
                    ebookFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    ebookFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.appendText(ebookFragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
