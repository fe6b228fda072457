// Stand-in for a Google Analytics for Firebase (gms measurement) internal (install referrer service binder).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzbz {
    Bundle zza(Bundle request) throws RemoteException;
}
