/*
 * Builds the home screen and holds the state its click handlers read. onCreateView inflates the
 * layout, hooks the two view-all texts and the create button to onClick, and fills four recyclers
 * from string-array resources. These are a two-column header grid, a row with the first ten
 * categories, a row with the rest, and a row of ask-about topics. Each recycler gets its own
 * listener object, and those handlers read the public item lists and call openGenerator,
 * openPaywall or openAiAssistant. aiPending is shared among them: a header tap sets it, an
 * ask-about tap clears it, and openAiAssistant starts the assistant only while it is set.
 */
package home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obvoro.ObvoRoBaseFragment;
import app.assistant.AssistantManager;
import app.chat.ui.CategoryAdapter;
import app.chat.ui.HeaderAdapter;
import appsupport.Analytics;
import com.app.ai.book.summary.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lib.main.google.activity.assistant.AIAssistantActivity;
import com.lib.main.google.thirdMVP.activity.ViewAllActivity;
import model.CategoryItem;
import model.HeaderItem;
import ui.summary.HomeCategoryBottomSheet;

import java.util.ArrayList;

public class HomeV3Fragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;
    public RecyclerView headersRecycler;
    public RecyclerView category1Recycler, category2Recycler;
    public RecyclerView askAboutRecycler;
    public FloatingActionButton createAiFab;
    public AppCompatTextView catViewAllText, askAboutViewAllText;
    public HeaderAdapter headerAdapter;
    public ArrayList headerItems;
    public CategoryAdapter category1Adapter, category2Adapter;
    public ArrayList categoryItems;
    public ArrayList category1Items, category2Items;
    public CategoryAdapter askAboutAdapter;
    public ArrayList askAboutItems;
    /**
     * Set when the user asks for the assistant and cleared by an ask-about tap; openAiAssistant
     * checks it.
     */
    public boolean aiPending = false;
    public final String topic = "";
    /**
     * The three HomeClickHandler instances hold only this fragment, so they act alike; they differ
     * only in which recycler or manager calls them.
     */
    public final HomeClickHandler headerListener = new HomeClickHandler(this);
    /**
     * Mode 0 reads category1Items, and mode 1 reads askAboutItems.
     */
    public final CategoryClickHandler category1Listener = new CategoryClickHandler(this, 0);
    public final HomeClickHandler category2Listener = new HomeClickHandler(this);
    public final CategoryClickHandler askAboutListener = new CategoryClickHandler(this, 1);
    public final HomeClickHandler aiListener = new HomeClickHandler(this);

    /**
     * Static so handler objects can call it with the fragment. It starts AIAssistantActivity only
     * when aiPending is true and otherwise does nothing.
     */
    public static void openAiAssistant(final HomeV3Fragment hf) {
        if (hf.aiPending) {
            Analytics.logEvent("position :- " + "", "", 0L, "ai_assistant_home_page_pressed");
            Intent i = new Intent(hf.getActivity(), AIAssistantActivity.class);
            if (hf.topic.length() > 0)
                i.putExtra("topic", hf.topic);
            hf.startActivity(i);
        }
    }

    @Override
    public final void onClick(View view) {
        // The intent is built before the id is checked and started only for the view-all texts.
        // Its flag extra is 0 for categories and 1 for ask-about topics.
        Intent i = new Intent(getActivity(), ViewAllActivity.class);
        // A view other than the three handled ones keeps this bare prefix as the event name, and
        // an event is logged in every case.
        String ev = "event_app_";
        if (view.getId() == R.id.txtCatViewAll) {
            i.putExtra("flag", 0);
            startActivity(i);
            ev = "event_app_h_c_view_all_pressed";
        } else if (view.getId() == R.id.txtAAViewAll) {
            i.putExtra("flag", 1);
            startActivity(i);
            ev = "event_app_h_aa_view_all_pressed";
        } else if (view.getId() == R.id.fabCreateAI) {
            HomeCategoryBottomSheet categoryBottomSheet = new HomeCategoryBottomSheet();
            categoryBottomSheet.show(getActivity().getSupportFragmentManager(), "header_ai_create_click_dialog_fragment");
            ev = "event_app_home_fab_pressed_v3";
        }
        Analytics.logEvent("", "", 0L, ev);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_home_new, container, false);
        // Clearing the adapters means each new view gets new adapters bound to its freshly found
        // recyclers, so the creating branches below are the ones that run.
        headerAdapter = null; category1Adapter = null; category2Adapter = null; askAboutAdapter = null;
        Analytics.logEvent("", "", 0L, "event_app_home_shown_v3");
        AssistantManager.getInstance().init(getActivity());
        headersRecycler = rootView.findViewById(R.id.rvHeaders);
        catViewAllText = rootView.findViewById(R.id.txtCatViewAll);
        category1Recycler = rootView.findViewById(R.id.rvCategory1);
        category2Recycler = rootView.findViewById(R.id.rvCategory2);
        askAboutViewAllText = rootView.findViewById(R.id.txtAAViewAll);
        askAboutRecycler = rootView.findViewById(R.id.rvAskAbout);
        createAiFab = rootView.findViewById(R.id.fabCreateAI);
        catViewAllText.setOnClickListener(this);
        askAboutViewAllText.setOnClickListener(this);
        createAiFab.setOnClickListener(this);

        // Headers are laid out two per row, and the other three rows scroll sideways.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        headersRecycler.setLayoutManager(mGridLayoutManager);
        category1Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        category2Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        askAboutRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        Analytics.logEvent("", "", 0L, "event_app_home_header_init");
        String[] headerItemTitles = getResources().getStringArray(R.array.home_header_item_titles);
        headerItems = new ArrayList<>();
        for (int i = 0; i < headerItemTitles.length; i++) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.title = headerItemTitles[i];
            headerItems.add(headerItem);
        }

        // The icon, background and text-color arrays are matched to headers by index. None may be
        // longer than the titles array, or get(i) throws IndexOutOfBoundsException. A shorter
        // array leaves the later headers without that field set.
        String[] iconsRes = getResources().getStringArray(R.array.home_header_item_icons);
        for (int i = 0; i < iconsRes.length; i++) {
            String iconName = iconsRes[i];
            // getIdentifier looks the name up among this package's mipmap resources and returns 0
            // when there is no match.
            int res = getResources().getIdentifier(iconName, "mipmap", getActivity().getPackageName());
            ((HeaderItem) headerItems.get(i)).icon = res;
        }

        String[] bgColors = getResources().getStringArray(R.array.home_header_item_bg_color);
        for (int i = 0; i < bgColors.length; i++) {
            String bgColor = bgColors[i];
            ((HeaderItem) headerItems.get(i)).bgColor = bgColor;
        }

        String[] textColors = getResources().getStringArray(R.array.home_header_item_text_color);
        for (int i = 0; i < textColors.length; i++) {
            String textColor = textColors[i];
            ((HeaderItem) headerItems.get(i)).textColor = textColor;
        }

        // Premium users don't get the last header item
        if (userDetail.is_premium) {
            // The removal comes after the per-index arrays are applied, so the remaining items
            // keep their own icons and colors. With four titles, the dropped item is position 3,
            // the paywall entry in HomeClickHandler.
            headerItems.remove(headerItems.size() - 1);
        }

        if (headerItems != null && headerItems.size() > 0) {
            if (headerAdapter == null) {
                headerAdapter = new HeaderAdapter(getActivity(), headerItems, headerListener);
                headersRecycler.setAdapter(headerAdapter);
            } else {
                headersRecycler.invalidate();
                headerAdapter.notifyDataSetChanged();
            }
            Analytics.logEvent("", "", 0L, "event_app_home_header_showed");
        }

        Analytics.logEvent("", "", 0L, "event_app_home_cat_init");
        String[] categoryItemTitlesRes = getResources().getStringArray(R.array.home_category_item_titles);
        categoryItems = new ArrayList<>();
        category1Items = new ArrayList<>();
        category2Items = new ArrayList<>();
        for (int i = 0; i < categoryItemTitlesRes.length; i++) {
            CategoryItem catItem = new CategoryItem();
            // Ids start at 1, so the eleventh title gets id 11. That id is what a tap on the first
            // item of the second row passes to openGenerator.
            catItem.id = i + 1;
            catItem.title = categoryItemTitlesRes[i];
            categoryItems.add(catItem);
        }

        // Category icons are matched by index as for headers, so an icon array longer than the
        // titles throws.
        String[] categoryItemIconsRes = getResources().getStringArray(R.array.home_category_item_icons);
        for (int i = 0; i < categoryItemIconsRes.length; i++) {
            String iconName = categoryItemIconsRes[i];
            int res = getResources().getIdentifier(iconName, "mipmap", getActivity().getPackageName());
            ((CategoryItem) categoryItems.get(i)).icon = res;
        }

        // The first ten categories go to the first row, the rest to the second
        for (int i = 0; i < 10; i++) {
            // categoryItems must hold at least ten entries here, or get throws
            // IndexOutOfBoundsException.
            category1Items.add((CategoryItem) categoryItems.get(i));
        }

        if (category1Items != null && category1Items.size() > 0) {
            if (category1Adapter == null) {
                category1Adapter = new CategoryAdapter(getActivity(), 0, category1Items, category1Listener);
                category1Recycler.setAdapter(category1Adapter);
            } else {
                category1Recycler.invalidate();
                category1Adapter.notifyDataSetChanged();
            }
            Analytics.logEvent("", "", 0L, "event_app_home_cat_1_showed");
        }

        // With ten or fewer categories this loop adds nothing, and the second row gets no adapter.
        for (int i = 10; i < categoryItems.size(); i++) {
            category2Items.add((CategoryItem) categoryItems.get(i));
        }

        if (category2Items != null && category2Items.size() > 0) {
            if (category2Adapter == null) {
                // Both category rows use adapter type 0, and the ask-about row below uses type 1.
                category2Adapter = new CategoryAdapter(getActivity(), 0, category2Items, category2Listener);
                category2Recycler.setAdapter(category2Adapter);
            } else {
                category2Recycler.invalidate();
                category2Adapter.notifyDataSetChanged();
            }
            Analytics.logEvent("", "", 0L, "event_app_home_cat_2_showed");
        }

        Analytics.logEvent("", "", 0L, "event_app_home_ask_about_init");
        String[] askAboutItemTitlesRes = getResources().getStringArray(R.array.home_ask_about_item_titles);
        askAboutItems = new ArrayList<>();
        for (int i = 0; i < askAboutItemTitlesRes.length; i++) {
            CategoryItem catItem = new CategoryItem();
            // Ask-about ids are numbered separately, also from 1; their questions' template ids
            // start from id * 20, above every category id.
            catItem.id = i + 1;
            catItem.title = askAboutItemTitlesRes[i];
            askAboutItems.add(catItem);
        }

        String[] askAbountsItemIconsRes = getResources().getStringArray(R.array.home_ask_abouts_item_icons);
        // Ask-about icons are matched by index too, so an array longer than the titles throws.
        for (int i = 0; i < askAbountsItemIconsRes.length; i++) {
            String iconName = askAbountsItemIconsRes[i];
            int res = getResources().getIdentifier(iconName, "mipmap", getActivity().getPackageName());
            ((CategoryItem) askAboutItems.get(i)).icon = res;
        }

        // An empty ask-about title array leaves this row without an adapter.
        if (askAboutItems != null && askAboutItems.size() > 0) {
            if (askAboutAdapter == null) {
                askAboutAdapter = new CategoryAdapter(getActivity(), 1, askAboutItems, askAboutListener);
                askAboutRecycler.setAdapter(askAboutAdapter);
            } else {
                askAboutRecycler.invalidate();
                askAboutAdapter.notifyDataSetChanged();
            }
            Analytics.logEvent("", "", 0L, "event_app_home_ask_about_showed");
        }
        return rootView;
    }
}
