/*
 * Handles a choice in one of AiStoryFragment's dropdowns for genre, style or language, picked by
 * the index given at construction. It writes the chosen text into the fragment's public field and
 * shows it in that dropdown. A choice of "other", in any letter case, empties the field and shows
 * the matching other layout; any other choice hides it. Each choice is logged as an analytics
 * event named from a prefix and the value.
 */
package ai.writing;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;

public final class StoryOptionClickListener implements AdapterView.OnItemClickListener
{
    // 0: genre, 1: style, otherwise language
    public final int optionIndex;
    public final AiStoryFragment fragment;

    public StoryOptionClickListener(AiStoryFragment fragment, int i)
    {
        this.optionIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j)
    {
        switch(this.optionIndex)
        {
            case 0:
                // No cast is used, so genreOptions must be a typed list whose items carry a text
                // field; the position indexes it directly.
                this.fragment.genre = this.fragment.genreOptions.get(i).text;

                FormUtils.setDropdownValue(new StringBuilder(""), this.fragment.genre, this.fragment.genreDropdown, false);

                // Emptying genre leaves it blank until something else fills it, and the event
                // below is then built from that empty value.
                if(this.fragment.genre.toLowerCase().equals("other")){
                    this.fragment.genre = "";
                    this.fragment.otherGenreLayout.setVisibility(View.VISIBLE);
                }
                else{
                    this.fragment.otherGenreLayout.setVisibility(View.GONE);
                }

                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(this.fragment.genre, new StringBuilder("event_app_select_genre_")));
                return;
            case 1:
                // Same steps as for genre, applied to style and its other-style layout.
                this.fragment.style = this.fragment.styleOptions.get(i).text;

                FormUtils.setDropdownValue(new StringBuilder(""), this.fragment.style, this.fragment.styleDropdown, false);

                if(this.fragment.style.toLowerCase().equals("other")){
                    this.fragment.style = "";
                    this.fragment.otherStyleLayout.setVisibility(View.VISIBLE);
                }
                else{
                    this.fragment.otherStyleLayout.setVisibility(View.GONE);
                }

                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(this.fragment.style, new StringBuilder("event_app_select_style_")));
                return;
            default:
                // Every index other than 0 and 1 is treated as the language dropdown.
                this.fragment.language = this.fragment.languageOptions.get(i).text;

                FormUtils.setDropdownValue(new StringBuilder(""), this.fragment.language, this.fragment.languageDropdown, false);

                if(this.fragment.language.toLowerCase().equals("other")){
                    this.fragment.language = "";
                    this.fragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                }
                else{
                    this.fragment.otherLanguageLayout.setVisibility(View.GONE);
                }

                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(this.fragment.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
