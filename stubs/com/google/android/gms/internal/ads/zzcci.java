// Stand-in for a Google Mobile Ads SDK internal (executors).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzcci {
    public static Executor zze;
}
