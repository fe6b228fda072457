// Stand-in for ViewCompat's animator map, which is not public.
package viewutil;

import java.util.WeakHashMap;

public final class ViewState {
    public static WeakHashMap animatorMap;
}
