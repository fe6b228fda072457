// Stand-in for a Yandex AppMetrica internal (activation barrier callback).
package callbacks;

import app.config.throttle.WaitCallback;

public class DebounceCallback implements WaitCallback {
    public DebounceCallback(int kind, Object owner, Runnable action) {
    }

    @Override
    public void onWaitFinished() {
    }
}
