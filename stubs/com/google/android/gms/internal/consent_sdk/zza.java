// Stand-in for Google UMP's internal entry point (zza.zza(context).zzb() gives the consent information).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static final zzj information = new zzj();

    public static zza zza(Context context) {
        return new zza();
    }

    public zzj zzb() {
        return information;
    }
}
