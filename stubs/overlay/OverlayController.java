// Stand-in for a Google Mobile Ads SDK internal (overlay state and events).
package overlay;

public abstract class OverlayController {
    public String overlayId;
    public Object listener;
    public boolean showing;

    public abstract void notifyEvent(String eventName);
}
