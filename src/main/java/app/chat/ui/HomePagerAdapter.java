package app.chat.ui;

import androidx.fragment.app.Fragment;

import fragments.ChatFragment;
import fragments.HistoryFragment;
import fragments.HomeFragment;

/**
 * Pages the onboarding screen: 0 gives its first page (HomeFragment), 1 the second (ChatFragment)
 * and 2 the third (HistoryFragment).
 */
public final class HomePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public HomePagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int i) {
        if (i == 1) {
            return new ChatFragment();
        }
        return i != 2 ? new HomeFragment() : new HistoryFragment();
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with the pages that createFragment builds.
        return 3;
    }

}
