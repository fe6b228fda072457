// Stand-in for an unidentified library logger.
package fb;

public final class r_2 {
    public static void b(int level, String tag, String message) {
    }
}
