// Stand-in for a Google Analytics for Firebase (gms measurement) internal (measurement service proxy).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzdy {
    List zza(String origin, String name);

    void zza(String origin, String name, Bundle bundle);

    Map zza(String origin, String name, boolean includeInternal);

    void zzb(String origin, String name, Bundle bundle);

    int zza(String name);

    void zzb(String name);

    void zzc(String name);

    long zza();

    String zzf();

    String zzg();

    String zzh();

    String zzi();

    void zza(Bundle defaultEventParameters);
}
