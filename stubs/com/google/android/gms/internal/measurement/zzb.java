// Stand-in for a Google Analytics for Firebase (gms measurement) internal (event interpreter).
package com.google.android.gms.internal.measurement;

public class zzb {
    public boolean zza(zzad event) throws zzc {
        return false;
    }

    public zzab zza() {
        return new zzab();
    }

    public boolean zzc() {
        return false;
    }

    public boolean zzd() {
        return false;
    }
}
