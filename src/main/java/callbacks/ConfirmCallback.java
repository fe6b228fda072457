/*
 * Single-method callback, invoked once the user accepts a confirmation prompt.
 */
package callbacks;

/** Told when the user confirms. */
public interface ConfirmCallback {
    void onConfirm();
}
