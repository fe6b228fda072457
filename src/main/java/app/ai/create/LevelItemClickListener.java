/*
 * Handles picks in the course creator's level and language dropdowns: it copies the picked
 * option's text into the fragment, shows that text in the dropdown, shows or hides the matching
 * free-text field and logs an analytics event named after the pick.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LevelItemClickListener implements AdapterView.OnItemClickListener {
	// 0 handles the level dropdown, anything else the language dropdown
	public final int selector;
	public final CourseCreatorFragment courseFragment;

	public LevelItemClickListener(CourseCreatorFragment fragment, int selector) {
		super();
		this.selector = selector;
		this.courseFragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		StringBuilder builder;
		switch (this.selector) {
			case 0:
				// position indexes sectionLevels, so that list must be in the order the adapter
				// shows. Picking "Other" in any letter case clears level while the dropdown still
				// shows "Other", and the event name is then built from the empty value.
				courseFragment.level = ((OptionItem) courseFragment.sectionLevels.get(position)).text;
				FormUtils.setDropdownText(new StringBuilder(), courseFragment.level, courseFragment.levelSelector, false);
				if (courseFragment.level.toLowerCase().equals("other")) {
					courseFragment.level = "";
					courseFragment.otherLevelLayout.setVisibility(View.VISIBLE);
				} else {
					courseFragment.otherLevelLayout.setVisibility(View.GONE);
				}

				builder = new StringBuilder("event_app_select_level_");
				Analytics.logEvent("", "", 0L, FormUtils.buildEventName(courseFragment.level, builder));
				return;
			default:
				// position indexes languageOptions, which must match the order of the adapter
				// behind languageSelector; the "other" handling and logging work the same as for
				// level.
				courseFragment.language = ((OptionItem) courseFragment.languageOptions.get(position)).text;
				FormUtils.setDropdownText(new StringBuilder(), courseFragment.language, courseFragment.languageSelector, false);
				if (courseFragment.language.toLowerCase().equals("other")) {
					courseFragment.language = "";
					courseFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
				} else {
					courseFragment.otherLanguageLayout.setVisibility(View.GONE);
				}

				builder = new StringBuilder("event_app_select_language_");
				Analytics.logEvent("", "", 0L, FormUtils.buildEventName(courseFragment.language, builder));
				return;
		}
	}
	
}
