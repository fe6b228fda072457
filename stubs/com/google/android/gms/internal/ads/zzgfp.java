// Stand-in for a Google Mobile Ads SDK internal (future callback).
package com.google.android.gms.internal.ads;

public interface zzgfp {
    void zzb(Object result);

    void zza(Throwable error);
}
