/*
 * Static-only helper with no state.
 */
package listener;

import android.content.Context;

public final class WriteItemClickListener {

    /** Whether the string resource holds the word, case ignored (the app names are title case). */
    public static boolean stringContains(Context context, int resId, String word) {
        // Both sides are lowercased, so resource text "Write Essay" and the word "essay" match.
        return context.getString(resId).toLowerCase().contains(word.toLowerCase());
    }
}
