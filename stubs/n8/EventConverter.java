// Stand-in for a Google Analytics for Firebase (gms measurement) internal (event bundle converter).
package n8;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzad;

import java.util.HashMap;

public class EventConverter {
    /**
     * Returns an empty map whatever the bundle holds, where the real converter copies its values.
     */
    public static HashMap toParameterMap(Bundle bundle, boolean includeLists) {
        return new HashMap();
    }

    public static EventParcel fromEvent(zzad event) {
        return null;
    }
}
