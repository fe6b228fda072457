// Stand-in for a Google Mobile Ads SDK internal (overlay event listener).
package com.google.android.gms.internal.ads;

public interface zzfws {
    void zza(zzfwr event);
}
