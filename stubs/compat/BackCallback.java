// Stand-in for AppCompat's back callback (appcompat 1.6+, not the served 1.2.0).
package compat;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
