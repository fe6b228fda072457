// Stand-in for AdMob's AppOpenAd (renamed d6.b_2): a load answers at once with an ad; showing it reports
// shown, then dismissed, to the registered callback.
package d6;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private b6.m_2 callback;

    public static void load(Context context, String adUnitId, b6.h_2 request, int orientation, a_2 loadCallback) {
        // Answers at once with an ad; AdMob loads over the network and calls back later.
        loadCallback.onAdLoaded(new b_2());
    }

    public void setFullScreenContentCallback(b6.m_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.e();
        callback.b();
    }
}
