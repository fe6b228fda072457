/*
 * Writes a pick from one of ProposalFragment's two dropdowns into that fragment's public fields:
 * index 0 sets the tone, and any other index sets the language. Text equal to "other" in any case
 * empties the field and shows the matching free-text layout, which the fragment reads at submit
 * time; any other text hides that layout. Every pick is logged as an analytics event named from
 * the stored value.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;

public final class ProposalDropdownListener implements AdapterView.OnItemClickListener {
    public final int dropdownIndex;
    public final ProposalFragment fragment;

    public ProposalDropdownListener(ProposalFragment fragment, int idx) {
        this.dropdownIndex = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ProposalFragment frag = fragment;
        switch (dropdownIndex) {
            case 0:
                // The clicked position indexes toneList directly, so that list must be in the
                // adapter's order.
                frag.tone = frag.toneList.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(), frag.tone, frag.toneDropdown, false);
                if (frag.tone.toLowerCase().equals("other")) {
                    frag.tone = "";
                    frag.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    frag.otherToneLayout.setVisibility(View.GONE);
                }
                // For Other, the value passed here is already empty.
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(frag.tone, new StringBuilder("event_app_select_tone_")));
                return;
            default:
                frag.language = frag.languageList.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(), frag.language, frag.languageDropdown, false);
                if (frag.language.toLowerCase().equals("other")) {
                    frag.language = "";
                    frag.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    frag.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(frag.language, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
