// Stand-in for DrawerLayout's private drag callback and the drawer lookups it reaches.
package drawer;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerPeek {
    public ViewDragHelper helper;
    public int gravity;
    public DrawerLayout drawer;
    public boolean childrenCanceledTouch;

    public abstract View findDrawerWithGravity(int gravity);
}
