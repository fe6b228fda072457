// Stand-in for a library internal (reports an object).
package util;

public final class StringUtil {
    public static void report(Object value) {
    }
}
