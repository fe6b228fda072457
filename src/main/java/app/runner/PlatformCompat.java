/*
 * Groups static wrappers for Android APIs that exist only from API level 33: typed package-manager
 * flags, class-checked parcelable reads from an Intent or a Bundle, and back-callback
 * registration.
 */
package app.runner;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

import compat.BackCallback;

public abstract class PlatformCompat {
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // The Flags wrapper types exist only from API 33, so callers must check the level first.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    /**
     * A flag value of 0 asks for no optional package details.
     */
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Reads the ClientCallbackMessenger extra as a Messenger and returns null when no such extra
     * is present; callers cast the Object result.
     */
    public static Object getClientCallbackMessenger(final Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * Returned as Object, so callers cast it to PendingIntent; the result is null when the key is
     * absent.
     */
    public static Object getDialogIntent(final Bundle bundle) {
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static void registerBackCallback(final OnBackInvokedDispatcher onBackInvokedDispatcher, final BackCallback backCallback) {
        // PRIORITY_OVERLAY receives back events ahead of default-priority callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback);
    }
}
