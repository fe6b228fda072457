// Stand-in for TypefaceCompat's implementation, cache and cache key, which are not public.
package graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.Map;

public final class TypefaceLoader {
    public static Impl impl;
    public static Map cache;

    /**
     * Ignores resources, where TypefaceCompat also puts the resource package name into its key.
     */
    public static String createCacheKey(Resources resources, int resourceId, String path, int cookie, int style) {
        return resourceId + "-" + path + "-" + cookie + "-" + style;
    }

    public interface Impl {
        Typeface createFromResources(Context context, Resources resources, int resourceId, String path, int style);
    }
}
