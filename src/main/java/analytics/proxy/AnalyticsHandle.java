/*
 * Wraps one zzdy instance in a final field set at construction.
 */
package analytics.proxy;

import com.google.android.gms.internal.measurement.zzdy;

public final class AnalyticsHandle {

    public final zzdy service;

    public AnalyticsHandle(zzdy service) {
        this.service = service;
    }

}
