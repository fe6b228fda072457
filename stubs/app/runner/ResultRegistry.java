// Stand-in for androidx.activity's ActivityResultRegistry (activity 1.2+, not the served 1.1.0).
package app.runner;

import android.content.Intent;

public abstract class ResultRegistry extends androidx.activity.result.a_2 {
    /** Dispatches a result to the callback registered for the request code. */
    public abstract boolean a(int requestCode, int resultCode, Intent data);
}
