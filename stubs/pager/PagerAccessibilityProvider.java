// Stand-in for ViewPager2's accessibility provider, which is not public.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAccessibilityProvider {
    public ViewPager2 viewPager;
}
