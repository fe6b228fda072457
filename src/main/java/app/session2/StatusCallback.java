/*
 * Single-method callback that receives a Play services Status.
 */
package app.session2;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatus(Status status);
}
