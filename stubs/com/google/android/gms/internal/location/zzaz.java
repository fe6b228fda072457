// Stand-in for a Google Play services location internal (location service client).
package com.google.android.gms.internal.location;

public interface zzaz {
    Object zzz(String attributionTag);
}
