// Stand-in for ViewPager's scroll-state setter and populate(), which are not public.
package pager;

public interface ViewPagerScroller {
    void setScrollState(int state);

    void settle();
}
