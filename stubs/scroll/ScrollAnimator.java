// Stand-in for AutoScrollHelper, whose animation state is not public.
package scroll;

import android.view.View;

public abstract class ScrollAnimator {
    public boolean active;
    public boolean needsStart;
    public boolean touchPending;
    public ScrollerState state;
    public View view;

    public abstract boolean isFinished();

    public abstract void scrollBy(int delta);
}
