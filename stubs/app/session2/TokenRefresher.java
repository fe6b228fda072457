// Stand-in for a Firebase Auth internal (schedules id-token refreshes).
package app.session2;

import android.os.Handler;

public class TokenRefresher {
    public static final logging.TagLogger LOGGER = new logging.TagLogger("TokenRefresher");

    public long retrySeconds;
    public long nextRefreshMillis;
    public Handler handler;
    public Runnable refreshTask;
}
