// Stand-in for a library string helper (concatenation).
package text;

public final class Strings {
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
