package app.io;

public abstract class Base64 {


    /**
     * Standard alphabet with '+' and '/'; the URL-safe one below uses '-' and '_' instead.
     */
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString.d.getClass();
        STANDARD_ALPHABET = ByteMap.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        // URL-safe alphabet; the result is not kept
        ByteMap.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
