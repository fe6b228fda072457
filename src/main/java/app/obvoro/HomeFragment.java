/*
 * Fragment with two modes, chosen by the constructor. The user-taking constructor sets hostsTabs:
 * onCreateView then builds the Home and History tabs, hides the category grid and selects the
 * first tab through tabListener. That SharedCallback of kind 16 handles selections, and
 * showFragment swaps fmHomeContent. The no-argument form hides the tabs and content and fills a
 * three-column grid from the category title and icon arrays; tapping a category opens the
 * generator for it.
 */
package app.obvoro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;
import com.database.entity.UserDetail;

import java.util.ArrayList;

import app.chat.ui.CategoryAdapter;
import app.chat.ui.CategoryListener;
import app.chat.ui.TabAdapter;
import app.session2.SharedCallback;
import model.CategoryItem;
import model.TabItem;

/**
 * Home of the v2 dashboard. Built with the user it is the tab host (Home, History; showHistory
 * opens History); tab taps reach SharedCallback kind 16. Built without arguments it is the home
 * tab itself: the categories, each opening the generator.
 */
public class HomeFragment extends ObvoRoBaseFragment implements CategoryListener {
    /**
     * Set only by the user-taking constructor; it decides which branch onCreateView runs.
     */
    public boolean hostsTabs = false;
    public boolean showHistory = false;
    public final ArrayList<TabItem> tabs = new ArrayList<>();
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public TabAdapter tabAdapter;
    /**
     * One listener serves both TabAdapter taps and selections made in code, so both reach
     * SharedCallback with kind 16.
     */
    public final SharedCallback tabListener = new SharedCallback(this, 16);

    public HomeFragment() {
    }

    public HomeFragment(UserDetail user, boolean showHistory) {
        this.userDetail = user;
        this.showHistory = showHistory;
        this.hostsTabs = true;
    }

    /** Shows the selected tab again. */
    public static void reload(HomeFragment fragment) {
        // Sends each tab marked selected to tabListener again; if no tab is marked, nothing
        // happens.
        for (int i = 0; i < fragment.tabs.size(); i++) {
            if (fragment.tabs.get(i).selected) fragment.tabListener.onItemSelected(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_home, container, false);
        RecyclerView tabList = rootView.findViewById(R.id.rvTabs);
        RecyclerView categoryList = rootView.findViewById(R.id.rvHomeCategories);
        if (hostsTabs) {
            categoryList.setVisibility(View.GONE);
            // Cleared first so that a recreated view does not add a second Home and History pair.
            tabs.clear();
            for (String title : new String[]{getString(R.string.label_home), getString(R.string.label_history)}) {
                TabItem tab = new TabItem();
                tab.title = title;
                tabs.add(tab);
            }
            tabList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            tabAdapter = new TabAdapter(getActivity(), tabs, tabListener);
            tabList.setAdapter(tabAdapter);
            // showHistory picks position 1 (History) over 0 (Home) as the first tab shown.
            tabListener.onItemSelected(showHistory ? 1 : 0);
        } else {
            rootView.findViewById(R.id.fmHomeContent).setVisibility(View.GONE);
            tabList.setVisibility(View.GONE);
            String[] titles = getResources().getStringArray(R.array.home_category_item_titles);
            String[] icons = getResources().getStringArray(R.array.home_category_item_icons);
            categories.clear();
            for (int i = 0; i < titles.length; i++) {
                CategoryItem item = new CategoryItem();
                // Ids start at 1, so the third title gets id 3, and that id is what openGenerator
                // receives.
                item.id = i + 1;
                item.title = titles[i];
                // Icon names are resolved to mipmap ids at run time, and getIdentifier gives 0 for
                // an unknown name; the icon array must be at least as long as the title array.
                item.icon = getResources().getIdentifier(icons[i], "mipmap", getActivity().getPackageName());
                categories.add(item);
            }
            categoryList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            categoryList.setAdapter(new CategoryAdapter(getActivity(), 0, categories, this));
        }
        return rootView;
    }

    public void refreshTabs() {
        // tabAdapter is set only in tab-host mode, once onCreateView has run.
        tabAdapter.notifyDataSetChanged();
    }

    public void showFragment(Fragment fragment) {
        // Replaces whatever fmHomeContent holds; in category mode that container is hidden.
        getChildFragmentManager().beginTransaction().replace(R.id.fmHomeContent, fragment).commit();
    }

    @Override
    public void onItemSelected(int position, int section) {
        // position indexes categories, so the grid order matches the list; the title is passed for
        // both of the first two arguments.
        CategoryItem item = categories.get(position);
        openGenerator(item.title, item.title, item.id);
    }
}
