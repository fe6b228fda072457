/*
 * Handles picks in the two dropdowns of LyricsFragment by writing directly into that fragment's
 * public fields. Type 0 maps the position into genreOptions, and any other type maps it into
 * languageOptions. In each case the chosen text is shown, the matching "other" layout is toggled,
 * and an analytics event is logged.
 */
package app.ai.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Only 0 selects the genre branch; every other value selects the language branch.
     */
    public final int type;
    public final LyricsFragment fragment;

    public DropdownItemClickListener(LyricsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // type 0 handles the genre dropdown, any other type the language dropdown
        switch (type) {
            case 0: {
                this.fragment.genre = this.fragment.genreOptions.get(position).text;

                FormUtils.setDropdownText(new StringBuilder(""), this.fragment.genre, this.fragment.genreInput, false);

                // The text is lower-cased first, so "Other" and "OTHER" match too. The field is
                // then blanked so the fragment must use typed text, while the dropdown keeps the
                // picked label, set just above.
                if (this.fragment.genre.toLowerCase().equals("other")) {
                    this.fragment.genre = "";
                    this.fragment.otherGenreLayout.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.otherGenreLayout.setVisibility(View.GONE);
                }

                // The event name is built from genre after any blanking, so an "other" pick uses
                // an empty string.
                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(this.fragment.genre, new StringBuilder("event_app_select_genre_")));

                break;
            }
            default: {
                this.fragment.language = this.fragment.languageOptions.get(position).text;

                FormUtils.setDropdownText(new StringBuilder(""), this.fragment.language, this.fragment.languageInput, false);

                if (this.fragment.language.toLowerCase().equals("other")) {
                    this.fragment.language = "";
                    this.fragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.otherLanguageLayout.setVisibility(View.GONE);
                }

                // Same as the genre branch: an "other" pick logs with an empty language.
                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(this.fragment.language, new StringBuilder("event_app_select_language_")));

            }
        }
    }
}
