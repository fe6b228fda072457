/*
 * Handles header taps, taps in the second category row and assistant-manager callbacks for
 * HomeV3Fragment. Header positions map to fixed actions: 0 shows the category sheet, 1 opens the
 * generator with the header title, 2 starts the assistant flow, 3 opens the paywall, and any other
 * position only logs. The assistant flow sets aiPending and then either opens the assistant at
 * once or asks AssistantManager to ensure an assistant, passing the fragment's aiListener.
 */
package home;

import appsupport.Analytics;
import app.assistant.AssistantCallback;
import app.assistant.AssistantManager;
import app.chat.ui.CategoryListener;
import app.chat.ui.HeaderClickListener;
import com.app.ai.book.summary.R;
import com.database.assistant.entity.ThreadDetails;
import com.lib.main.google.model.response.assistant.message.FetchMsgResp;
import model.CategoryItem;
import model.HeaderItem;
import ui.summary.HomeCategoryBottomSheet;

public final class HomeClickHandler
        implements HeaderClickListener, CategoryListener, AssistantCallback {

    public final HomeV3Fragment home;

    public HomeClickHandler(HomeV3Fragment homeV3Fragment) {
        this.home = homeV3Fragment;
    }

    @Override
    public final void onAssistantReady() {
        // openAiAssistant does nothing unless aiPending is set, so a ready signal that arrives
        // after an ask-about tap has cleared the flag is dropped.
        HomeV3Fragment.openAiAssistant(home);
    }

    @Override
    public final void onItemClick(final int position) {
        HomeV3Fragment homeV3Fragment = home;
        Analytics.logEvent(((HeaderItem) homeV3Fragment.headerItems.get(position)).title, "", 0L, "event_app_hh_item_pressed");
        if (position == 0) {
            HomeCategoryBottomSheet categoryBottomSheet = new HomeCategoryBottomSheet();
            categoryBottomSheet.show(homeV3Fragment.getActivity().getSupportFragmentManager(), "");
        } else if (position == 1) {
            String itemName = ((HeaderItem) homeV3Fragment.headerItems.get(position)).title;
            homeV3Fragment.openGenerator(itemName, "", 0);
        } else if (position == 2) {
            homeV3Fragment.aiPending = true;
            // The direct path needs the lower-cased app name to contain "legal document" and the
            // subscription config to pick one endpoint value; otherwise the assistant opens
            // through onAssistantReady.
            if (homeV3Fragment.getResources().getString(R.string.app_name).toLowerCase().contains("legal document") && homeV3Fragment.subscription.app_ai_legal_assistant.api_end_points.lets_use.equals("claude")) {
                HomeV3Fragment.openAiAssistant(homeV3Fragment);
            } else {
                AssistantManager.getInstance().ensureAssistant(homeV3Fragment.aiListener);
            }
        } else if (position == 3) {
            homeV3Fragment.openPaywall("");
        }
    }

    @Override
    public final void onNoThread() {}

    @Override
    public final void onMessagesFetched(FetchMsgResp resp, String message, ThreadDetails details) {}

    @Override
    public final void onItemSelected(int position, int page) {
        HomeV3Fragment homeV3Fragment = home;
        // Positions index category2Items, whose first entry is the eleventh category, so position
        // 0 passes id 11.
        Analytics.logEvent(((CategoryItem) homeV3Fragment.category2Items.get(position)).title, "", 0L, "event_app_hc_2_item_pressed");
        homeV3Fragment.openGenerator(((CategoryItem) homeV3Fragment.category2Items.get(position)).title, ((CategoryItem) homeV3Fragment.category2Items.get(position)).title, ((CategoryItem) homeV3Fragment.category2Items.get(position)).id);
    }
}
