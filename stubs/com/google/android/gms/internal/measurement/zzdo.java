// Stand-in for a Google Analytics for Firebase (gms measurement) internal (result receiver binder).
package com.google.android.gms.internal.measurement;

public interface zzdo {
}
