/*
 * Not cancelable, so back presses and outside taps leave it showing until the caller dismisses it.
 */
package dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Modal progress dialog shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity, String message) {
        super(activity);
        setMessage(message);
        setCancelable(false);
    }

    public LoadingDialog(Activity activity) {
        this(activity, "Loading...");
    }
}
