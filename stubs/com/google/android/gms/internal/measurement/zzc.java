// Stand-in for a Google Analytics for Firebase (gms measurement) internal (interpreter error).
package com.google.android.gms.internal.measurement;

public class zzc extends Exception {
}
