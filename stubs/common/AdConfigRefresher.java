// Stand-in for a Google Mobile Ads SDK internal (debug logging config refresh).
package common;

import android.content.Context;

public final class AdConfigRefresher {
    public static void refresh(Context context) {
    }
}
