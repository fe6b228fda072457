// Stand-in for Play Billing's internal "first element or default" helper.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzan {
    public static Object zza(List items, Object fallback) {
        return items.isEmpty() ? fallback : items.get(0);
    }
}
