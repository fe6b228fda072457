// Stand-in for Play Billing's internal logger and response-bundle readers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Response code of a store answer; a missing answer counts as an error (6). */
    public static int zzb(Bundle response, String tag) {
        // A bundle without RESPONSE_CODE gives 6 here; Play Billing's reader takes a missing code
        // as 0.
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 6);
    }

    public static String zzg(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
