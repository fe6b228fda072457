// Stand-in for a library internal (init callback told of success or failure).
package lifecycle;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}
