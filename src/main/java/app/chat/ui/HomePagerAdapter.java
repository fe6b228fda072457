package app.chat.ui;

import androidx.fragment.app.Fragment;

import fragments.ChatFragment;
import fragments.HistoryFragment;
import fragments.HomeFragment;

/**
 * Pages the home screen: 1 gives chat, 2 gives history, and any other index gives home.
 */
public final class HomePagerAdapter extends androidx.viewpager2.adapter.a_2 {

    public HomePagerAdapter(androidx.fragment.app.o_2 fragmentManager, p1.n_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment c(int i) {
        if (i == 1) {
            return new ChatFragment();
        }
        return i != 2 ? new HomeFragment() : new HistoryFragment();
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with the pages that c builds.
        return 3;
    }

}
