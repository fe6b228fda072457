// Stand-in for FragmentStateAdapter's grace-period members, which are not public.
package androidx.viewpager2.adapter;

public abstract class a_2 {
    public boolean g;

    public abstract void d();
}
