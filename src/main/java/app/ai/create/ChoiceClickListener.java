/*
 * Handles a pick in one of the blog form's tone, length or language dropdowns. It copies the
 * chosen option's text into the matching public field of WriteBlogFragment, shows it in the
 * dropdown and logs an analytics event. Picking "other" in any letter case empties the field and
 * shows the free-text layout.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class ChoiceClickListener implements AdapterView.OnItemClickListener {

    // 0 = tone, 1 = length, anything else = language
    public final int which;
    /**
     * The fragment whose lists, fields and views are read and written here; all three of its
     * listener instances share it.
     */
    public final WriteBlogFragment fragment;

    public ChoiceClickListener(WriteBlogFragment fragment, int which)
    {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Only 0 and 1 have cases, so any other value falls to default, including the 2 the
        // fragment passes for language.
        switch(which)
        {
        default:
            fragment.language = ((OptionItem) fragment.languageList.get(position)).text;
            FormUtils.setDropdownText(new StringBuilder(""), fragment.language, fragment.languageSelect, false);
            // Emptying the field makes the fragment's submit handler take the language from the
            // typed input, because that layout is now visible.
            if(fragment.language.toLowerCase().equals("other"))
            {
                fragment.language = "";
                fragment.otherLanguageLayout.setVisibility(View.VISIBLE);
            } else
            {
                fragment.otherLanguageLayout.setVisibility(View.GONE);
            }
            // The value is read after the "other" check, so after a pick of "other" the event name
            // gets the emptied field.
            Analytics.logEvent("", "", 0L, FormUtils.appendToString(fragment.language, new StringBuilder("event_app_select_language_")));
            break;

        case 1:
            fragment.length = ((OptionItem) fragment.lengthList.get(position)).text;
            FormUtils.setDropdownText(new StringBuilder(""), fragment.length, fragment.lengthSelect, false);
            if(fragment.length.toLowerCase().equals("other"))
            {
                fragment.length = "";
                fragment.otherLengthLayout.setVisibility(View.VISIBLE);
            } else
            {
                fragment.otherLengthLayout.setVisibility(View.GONE);
            }
            // When "other" was picked, length is already emptied here, the same as for language.
            Analytics.logEvent("", "", 0L, FormUtils.appendToString(fragment.length, new StringBuilder("event_app_select_length_")));
            break;

        case 0:
            fragment.tone = ((OptionItem) fragment.toneList.get(position)).text;
            FormUtils.setDropdownText(new StringBuilder(""), fragment.tone, fragment.toneSelect, false);
            if(fragment.tone.toLowerCase().equals("other"))
            {
                fragment.tone = "";
                fragment.otherToneLayout.setVisibility(View.VISIBLE);
            } else
            {
                fragment.otherToneLayout.setVisibility(View.GONE);
            }
            Analytics.logEvent("", "", 0L, FormUtils.appendToString(fragment.tone, new StringBuilder("event_app_select_tone_")));
            break;
        }
    }
}
