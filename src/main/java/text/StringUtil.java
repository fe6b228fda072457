/*
 * Static only: the private constructor blocks instances, and concat's + turns a null into "null".
 */
package text;

/** String helper used when logging a form's prompt. */
public final class StringUtil {

    private StringUtil() {
    }

    /** {@code a} followed by {@code b}. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
