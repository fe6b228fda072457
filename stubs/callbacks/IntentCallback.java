// Stand-in for a Google Play services internal (intent result callback).
package callbacks;

import android.content.Intent;

public interface IntentCallback {
    void onResult(int code, Intent intent);
}
