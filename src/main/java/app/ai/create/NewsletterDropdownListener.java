/*
 * Handles a pick in the newsletter form's tone dropdown (index 0) or language dropdown (any other
 * index). It copies the picked entry from the owner's option list into the owner's tone or
 * language field and passes it to the dropdown. It shows the free-text layout only for "Other" and
 * logs an analytics event built from a prefix and the stored value. NewsletterFragment registers
 * it with 0 and 1 after building the option lists that the positions index into.
 */
package app.ai.create;

import android.view.View;
import android.widget.AdapterView;

public final class NewsletterDropdownListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final NewsletterFragment owner;

    public NewsletterDropdownListener(NewsletterFragment newsletterFragment, int index) {
        this.index = index;
        this.owner = newsletterFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int index = this.index;
        NewsletterFragment owner = this.owner;
        StringBuilder sb;
        switch (index) {
            case 0:
                // position indexes toneOptions, the same list the tone adapter is built from, so
                // the two stay aligned.
                owner.tone = owner.toneOptions.get(position).text;
                app.obvoro.FormUtils.setDropdownText(new StringBuilder(""), owner.tone, owner.toneDropdown, false);
                // Picking "Other" (any case) clears tone so validation fails until the free-text
                // field is filled, and shows that field.
                if (owner.tone.toLowerCase().equals("other")) {
                    owner.tone = "";
                    owner.otherToneLayout.setVisibility(View.VISIBLE);

                } else {
                    owner.otherToneLayout.setVisibility(View.GONE);
                }
                sb = new StringBuilder();
                sb.append("event_app_select_tone_");
                // Read after the "Other" test, so picking Other logs with an empty value.
                appsupport.Analytics.logEvent("", "", 0, app.obvoro.FormUtils.appendAndBuild(owner.tone, sb));

                return;
            // Any index other than 0 is treated as language.
            default:
                owner.language = owner.languageOptions.get(position).text;
                app.obvoro.FormUtils.setDropdownText(new StringBuilder(""), owner.language, owner.languageDropdown, false);
                if (owner.language.toLowerCase().equals("other")) {
                    owner.language = "";
                    owner.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherLanguageLayout.setVisibility(View.GONE);
                }
                sb = new StringBuilder();
                sb.append("event_app_select_language_");
                appsupport.Analytics.logEvent("", "", 0, app.obvoro.FormUtils.appendAndBuild(owner.language, sb));

                return;
        }
    }
}
