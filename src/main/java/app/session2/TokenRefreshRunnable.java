/*
 * Looks up FirebaseAuth for the named app and acts only when its f field is set. In that case it
 * starts a token refresh with b(true) and attaches a kind 0 SharedCallback. That callback
 * reschedules through this runnable's refresher with backoff on ServiceException.
 */
package app.session2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class TokenRefreshRunnable implements Runnable {
    public final TokenRefresher refresher;
    public final String appName;

    public TokenRefreshRunnable(TokenRefresher refresher, String appName) {
        this.refresher = refresher;
        // Rejects an empty app name before it is stored.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appName);
        this.appName = appName;
    }

    @Override
    public final void run() {
        FirebaseAuth instance = FirebaseAuth.getInstance(appcore.AppInstance.getInstance(appName));
        if (instance.f != null) {
            Task task = instance.b(true);
            TokenRefresher.LOGGER.debug("Token refreshing started");
            task.addOnFailureListener(new SharedCallback(this, 0));
        }
    }
}
