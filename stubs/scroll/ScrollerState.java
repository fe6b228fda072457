// Stand-in for AutoScrollHelper's scroller, which is not public.
package scroll;

public abstract class ScrollerState {
    public long startTime;
    public long finishTime;
    public long lastTime;
    public float stopValue;
    public int duration;
    public float scale;

    public abstract float interpolate(long time);
}
