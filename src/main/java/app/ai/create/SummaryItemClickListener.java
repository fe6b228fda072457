/*
 * Reacts to picks in SummaryFragment's tone and language dropdowns: it stores the picked option's
 * text in the fragment, shows it in the dropdown, toggles the matching free-text field and logs an
 * analytics event named after the pick.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SummaryItemClickListener implements AdapterView.OnItemClickListener {
	// 0 handles the tone dropdown, anything else the language dropdown
	public final int selector;
	public final SummaryFragment summaryFragment;
	
	public SummaryItemClickListener(SummaryFragment fragment, int selector) {
		super();
		this.selector = selector;
		this.summaryFragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		StringBuilder builder;
		switch (this.selector) {
			case 0:
				// position indexes toneItems, which onCreateView built in the adapter's order.
				// Picking "Other" in any letter case clears tone, so onClick reads the free-text
				// field, while the dropdown keeps showing "Other".
				summaryFragment.tone = ((OptionItem) summaryFragment.toneItems.get(position)).text;
				FormUtils.setDropdownText(
						new StringBuilder(), summaryFragment.tone, summaryFragment.toneDropdown, false);
				if (summaryFragment.tone.toLowerCase().equals("other")) {
					summaryFragment.tone = "";
					summaryFragment.otherToneLayout.setVisibility(View.VISIBLE);
				} else {
					summaryFragment.otherToneLayout.setVisibility(View.GONE);
				}

				builder = new StringBuilder("event_app_select_tone_");
				// The event is built after the "other" check, so an "Other" pick passes the
				// emptied tone to buildEventName.
				Analytics.logEvent("", "", 0L, FormUtils.buildEventName(summaryFragment.tone, builder));
				return;
			default:
				// Same steps for language, indexing languageItems.
				summaryFragment.language = ((OptionItem) summaryFragment.languageItems.get(position)).text;
				FormUtils.setDropdownText(
						new StringBuilder(), summaryFragment.language, summaryFragment.languageDropdown, false);
				if (summaryFragment.language.toLowerCase().equals("other")) {
					summaryFragment.language = "";
					summaryFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
				} else {
					summaryFragment.otherLanguageLayout.setVisibility(View.GONE);
				}

				builder = new StringBuilder("event_app_select_language_");
				Analytics.logEvent("", "", 0L, FormUtils.buildEventName(summaryFragment.language, builder));
				return;
		}
	}
}
