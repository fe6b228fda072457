// Stand-in for a Google Analytics for Firebase (gms measurement) internal (event holder of the event interpreter).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class zzab {
    public zzad zzb() {
        return null;
    }

    public List<zzad> zzc() {
        return new ArrayList<>();
    }
}
