/*
 * Handles a dropdown pick on ArticleFragment: kind 0 updates the tone and any other kind updates
 * the language. Each pick writes the chosen text into the fragment's field and shows it in the
 * dropdown. It then shows or hides the matching free-text row and logs an analytics event.
 */
package ai.content;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;

import appsupport.Analytics;

import model.OptionItem;

public final class ArticleToneListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleToneListener(ArticleFragment articleFragment, int kind) {
        this.kind = kind;
        this.fragment = articleFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position indexes the fragment's own tones or languages list, which must hold the same
        // entries in the same order as the dropdown's adapter.
        int kind = this.kind;
        ArticleFragment articleFragment = this.fragment;
        switch (kind) {
            case 0:
                articleFragment.tone = ((OptionItem) articleFragment.tones.get(position)).text;
                FormUtils.setDropDownText(new StringBuilder(""), articleFragment.tone, articleFragment.toneSelect, false);
                // Picking "Other" in any letter case clears tone, so the blank check in onClick
                // fails until the free-text field is filled.
                if (articleFragment.tone.toLowerCase().equals("other")) {
                    articleFragment.tone = "";
                    articleFragment.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    articleFragment.otherToneLayout.setVisibility(View.GONE);
                }
                // The event is built after the reset, so an "Other" pick passes an empty tone to
                // FormUtils.appendText along with the prefix.
                Analytics.logEvent("", "", 0L, FormUtils.appendText(articleFragment.tone, new StringBuilder("event_app_select_tone_")));
                return;
            default:
                // Mirrors the tone case: "Other" clears language and shows the free-text language
                // row, which onClick then reads in its place.
                articleFragment.language = ((OptionItem) articleFragment.languages.get(position)).text;
                FormUtils.setDropDownText(new StringBuilder(""), articleFragment.language, articleFragment.languageSelect, false);
                if (articleFragment.language.toLowerCase().equals("other")) {
                    articleFragment.language = "";
                    articleFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    articleFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                // As with tone, an "Other" pick reaches this call with an empty language.
                Analytics.logEvent("", "", 0L, FormUtils.appendText(articleFragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
