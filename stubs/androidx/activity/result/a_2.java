// Stand-in for androidx.activity's result registry (activity 1.2+, not the served 1.1.0).
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class a_2 {
    /** Request code to key. */
    public final Map b = new HashMap();
    /** Keys launched and waiting for a result. */
    public final ArrayList e = new ArrayList();
    /** Key to callback holder. */
    public final Map f = new HashMap();
    /** Key to result kept until a callback registers. */
    public final Map g = new HashMap();
    /** Key to parsed result. */
    public final Bundle h = new Bundle();
}
