/*
 * Handles a choice in one of EmailFragment's three dropdowns, picked by the index given at
 * construction. It writes the chosen text straight into the fragment's public field, shows it in
 * the dropdown and shows or hides the matching other field. A choice of "other", in any letter
 * case, empties the field and shows the free-text input that EmailFragment.onClick reads later;
 * any other choice hides that input. Each choice is also logged as an analytics event whose name
 * comes from a prefix and the value.
 */
package ai.writing;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import model.OptionItem;
import appsupport.Analytics;

public final class EmailOptionClickListener implements AdapterView.OnItemClickListener
{
    // 0: tone, 1: length, otherwise language
    public final int optionIndex;
    public final EmailFragment fragment;

    public EmailOptionClickListener(EmailFragment fragment, int i)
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
                // The position indexes toneOptions, which onCreateView builds from the same string
                // array, in the same order, as the list the dropdown shows.
                this.fragment.tone = ((OptionItem)this.fragment.toneOptions.get(i)).text;

                FormUtils.setDropdownValue(new StringBuilder(""), this.fragment.tone, this.fragment.toneDropdown, false);

                // The value is emptied before the logging line, so picking "other" logs an event
                // built from an empty value.
                if(this.fragment.tone.toLowerCase().equals("other")){
                    this.fragment.tone = "";
                    this.fragment.otherToneLayout.setVisibility(View.VISIBLE);
                }
                else{
                    this.fragment.otherToneLayout.setVisibility(View.GONE);
                }

                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(this.fragment.tone, new StringBuilder("event_app_select_tone_")));
                return;
            case 1:
                // Same steps as for tone, applied to length, lengthOptions and the other-length
                // field.
                this.fragment.length = ((OptionItem)this.fragment.lengthOptions.get(i)).text;

                FormUtils.setDropdownValue(new StringBuilder(""), this.fragment.length, this.fragment.lengthDropdown, false);

                if(this.fragment.length.toLowerCase().equals("other")){
                    this.fragment.length = "";
                    this.fragment.otherLengthLayout.setVisibility(View.VISIBLE);
                }
                else{
                    this.fragment.otherLengthLayout.setVisibility(View.GONE);
                }

                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(this.fragment.length, new StringBuilder("event_app_select_length_")));
                return;
            default:
                // Same steps again for language; every index other than 0 and 1 lands here.
                this.fragment.language = ((OptionItem)this.fragment.languageOptions.get(i)).text;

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
