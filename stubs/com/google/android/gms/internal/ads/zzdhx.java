// Stand-in for a Google Mobile Ads SDK internal (result receiver).
package com.google.android.gms.internal.ads;

public interface zzdhx {
    void zza(ads.AdResult result);

    void zzb(String error);
}
