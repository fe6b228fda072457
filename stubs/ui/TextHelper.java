// Stand-in for a library internal (string helpers).
package ui;

public final class TextHelper {
    public static String protocolName(Enum protocol) {
        return String.valueOf(protocol);
    }

    public static String concat(String text, long value) {
        return text + value;
    }
}
