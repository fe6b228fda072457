/*
 * Only kind 2 acts, casting target to OnBoardingActivity; any other kind leaves every page change
 * unhandled.
 */
package paging;

import androidx.viewpager2.widget.ViewPager2;

import com.lib.main.google.activity.OnBoardingActivity;

/**
 * Page callback of the onboarding pager (kind 2): keeps the auto-scroll position on the page shown
 * and lights its indicator.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final Object target;
    public final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            OnBoardingActivity activity = (OnBoardingActivity) target;
            activity.currentPage = position;
            // The selected indicator gets alpha 1 and the others 0.4. For example, page 1 gives
            // 0.4, 1, 0.4, and a position past 2 would dim all three.
            activity.indicator1.setAlpha(position == 0 ? 1f : 0.4f);
            activity.indicator2.setAlpha(position == 1 ? 1f : 0.4f);
            activity.indicator3.setAlpha(position == 2 ? 1f : 0.4f);
        }
    }
}
