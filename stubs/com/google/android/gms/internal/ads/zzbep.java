// Stand-in for a Google Mobile Ads SDK internal (flag list).
package com.google.android.gms.internal.ads;

public final class zzbep {
    public static zzbeg zzlx;
}
