// Stand-in for a Google Analytics for Firebase (gms measurement) internal (event record).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class zzad {
    private final String name;

    public zzad(String name, long timestamp, Map params) {
        this.name = name;
    }

    public String zzb() {
        return name;
    }
}
