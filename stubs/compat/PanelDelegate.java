// Stand-in for AppCompat's toolbar action bar, whose window callback and menu are not public.
package compat;

import android.view.Menu;
import android.view.Window;

public abstract class PanelDelegate {
    public Window.Callback windowCallback;

    public abstract Menu ensureMenu();
}
