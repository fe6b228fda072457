// Stand-in for androidx.browser's custom-tabs session callback holder (not served).
package browser;

import android.os.Bundle;

public class NavigationHost {
    public Callback callback;

    public interface Callback {
        void onNavigationEvent(int navigationEvent, Bundle extras);
    }
}
