// Stand-in for a Google Mobile Ads SDK internal (flag).
package com.google.android.gms.internal.ads;

public class zzbeg {
}
