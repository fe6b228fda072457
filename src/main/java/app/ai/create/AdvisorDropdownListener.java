/*
 * Handles a pick in one of the advisor form's two dropdowns and writes the choice straight into
 * the public fields of the AdvisorFragment it was built with. The index given at construction
 * picks the target: 0 updates the topic, and any other value updates the language. Choosing an
 * entry whose text is "other" in any letter case empties the stored value and shows the free-text
 * layout, which the fragment's click handler then reads instead. Every pick is also logged as an
 * analytics event.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;

public final class AdvisorDropdownListener implements AdapterView.OnItemClickListener {
    public final int dropdownIndex;
    public final AdvisorFragment fragment;


    public AdvisorDropdownListener(AdvisorFragment fragment, int idx) {
        this.dropdownIndex = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AdvisorFragment frag = fragment;
        switch (dropdownIndex) {
            case 0:
                // Position i indexes topicList directly, so that list must be in the same order as
                // the adapter's rows.
                frag.topic = frag.topicList.get(i).text;
                FormUtils.setDropdownText(new StringBuilder(), frag.topic, frag.topicDropdown, false);
                if (frag.topic.toLowerCase().equals("other")) {
                    frag.topic = "";
                    frag.otherTopicLayout.setVisibility(View.VISIBLE);
                } else {
                    frag.otherTopicLayout.setVisibility(View.GONE);
                }
                // The event name is built from the stored value, which is already empty when Other
                // was picked.
                Analytics.logEvent("", "", 0L,
                        FormUtils.buildEventName(frag.topic, new StringBuilder("event_app_select_topic_")));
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
