// Stand-in for a Google Mobile Ads SDK internal (overlay event).
package com.google.android.gms.internal.ads;

public interface zzfwr {
    int zza();

    String zzb();
}
