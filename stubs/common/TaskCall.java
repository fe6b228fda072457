// Stand-in for a Google Play services internal (remote call completing a task).
package common;

public interface TaskCall {
    void accept(Object client, Object completionSource);
}
