/*
 * On any broadcast, marks the shared ad debug logging setting as out of date, then asks the
 * refresher to reload configuration.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import adconfig.AdDebugConfig;
import common.AdConfigRefresher;

public final class AdDebugReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Both flags are cleared together under the shared lock, so code holding that lock sees
		// them change as one.
		synchronized (AdDebugConfig.lock) {
			AdDebugConfig.enabled = false;
			AdDebugConfig.pending = false;
			AdLogger.log("Ad debug logging enablement is out of date.");
		}
		// Called after the lock is released.
		AdConfigRefresher.refresh(context);
	}
}
