/*
 * Handles item clicks for three dropdowns on an AiEssayFragment. The key given at construction
 * picks type (0), tone (1) or, for any other key, language. The tapped item's text is written into
 * the owner's matching field and shown in its dropdown, and an analytics event is logged. Picking
 * "other", in any letter case, clears the field and reveals the owner's matching free-text layout;
 * any other pick hides it.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

import app.obvoro.FormUtils;
import appsupport.Analytics;
import model.OptionItem;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener{

    /**
     * Selects the dropdown, unlike onItemClick's position parameter, which shadows it and selects
     * the tapped item. Example: key 1 with item 2 tapped stores toneList[2].text in essayTone.
     */
    public final int position;
    public final AiEssayFragment owner;

    public SelectionItemClickListener(AiEssayFragment fragment, int acPosition) {
        this.position = acPosition;
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.position) {
            case 0:
                owner.essayType = ((OptionItem) owner.typeList.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), owner.essayType, owner.typeDropdown, false);
                // The dropdown already shows "Other" at this point, so clearing the field
                // afterwards leaves the displayed text unchanged.
                if (owner.essayType.toLowerCase().equals("other")) {
                    owner.essayType = "";
                    owner.otherTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherTypeLayout.setVisibility(View.GONE);
                }
                // The event name is built after any "other" clearing, so it uses the value the
                // field holds by then.
                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(owner.essayType, new StringBuilder("event_app_select_type_")));
                break;
            case 1:
                owner.essayTone = ((OptionItem) owner.toneList.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), owner.essayTone, owner.toneDropdown, false);
                if (owner.essayTone.toLowerCase().equals("other")) {
                    owner.essayTone = "";
                    owner.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherToneLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(owner.essayTone, new StringBuilder("event_app_select_tone_")));
                break;
            default:
                owner.essayLanguage = ((OptionItem) owner.languageList.get(position)).text;
                FormUtils.setDropdownText(new StringBuilder(""), owner.essayLanguage, owner.languageDropdown, false);
                if (owner.essayLanguage.toLowerCase().equals("other")) {
                    owner.essayLanguage = "";
                    owner.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherLanguageLayout.setVisibility(View.GONE);
                }
                Analytics.logEvent("", "", 0L, FormUtils.buildEventName(owner.essayLanguage, new StringBuilder("event_app_select_language_")));
                break;
        }
    }
}
