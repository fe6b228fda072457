/*
 * Routes a tap from one of two home rows back to the HomeV3Fragment that owns the item lists. Mode
 * 0 looks the item up in category1Items and opens the generator with its title and 1-based id. Any
 * other mode looks it up in askAboutItems and opens a question sheet.
 */
package home;

import appsupport.Analytics;
import app.chat.ui.CategoryListener;
import model.CategoryItem;
import ui.summary.CategoryBottomSheet;

public final class CategoryClickHandler implements CategoryListener {

    public final int mode;
    public final HomeV3Fragment home;

    public CategoryClickHandler(
            HomeV3Fragment homeV3Fragment, int i) {
        this.mode = i;
        this.home = homeV3Fragment;
    }

    @Override
    public final void onItemSelected(int position, int page) {
        HomeV3Fragment homeV3Fragment = this.home;
        // page is ignored; position indexes the row's own list, so it must be below that list's
        // size.
        switch (this.mode) {
            case 0:
                Analytics.logEvent(((CategoryItem) homeV3Fragment.category1Items.get(position)).title, "", 0L, "event_app_hc_1_item_pressed");
                homeV3Fragment.openGenerator(((CategoryItem) homeV3Fragment.category1Items.get(position)).title, ((CategoryItem) homeV3Fragment.category1Items.get(position)).title, ((CategoryItem) homeV3Fragment.category1Items.get(position)).id);
                break;
            default:
                Analytics.logEvent(((CategoryItem) homeV3Fragment.askAboutItems.get(position)).title, "", 0L, "event_app_home_a_a_item_pressed");
                // Clearing aiPending stops a later assistant-ready callback from opening the
                // assistant over this sheet. For example, position 2 has id 3, so the sheet is
                // given 60.
                homeV3Fragment.aiPending = false;
                // The sheet numbers the questions from the item's 1-based id times 20 (each topic has
                // ids of its own, as from View all) and shows the list at its position.
                new CategoryBottomSheet(((CategoryItem) homeV3Fragment.askAboutItems.get(position)).id * 20, position).show(homeV3Fragment.getActivity().getSupportFragmentManager(), "ask_about_items_click_dialog_fragment");
        }
    }
}
