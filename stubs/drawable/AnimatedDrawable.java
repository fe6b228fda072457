// Stand-in for AppCompat's drawable container, whose animate(boolean) is not public.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
    public abstract void setRunning(boolean running);
}
