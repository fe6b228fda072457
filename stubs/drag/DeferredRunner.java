// Stand-in for ViewDragHelper's drag-state setter, which is not public.
package drag;

public interface DeferredRunner {
    void dispatch(int state);
}
