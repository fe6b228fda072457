// Stand-in for a Google Mobile Ads SDK internal (latency listener).
package com.google.android.gms.internal.ads;

public interface zzfsl {
    void zza(int eventType, long startTime);

    void zzb(int eventType, long startTime, String detail);
}
