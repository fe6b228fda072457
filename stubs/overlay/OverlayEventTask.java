// Stand-in for a Google Mobile Ads SDK internal (sends one overlay event).
package overlay;

import java.util.Map;

public class OverlayEventTask implements Runnable {
    public OverlayEventTask(OverlayController controller, String eventName, Map params) {
    }

    @Override
    public void run() {
    }
}
