// Stand-in for a library internal (sentinel values).
package defaults;

public final class Sentinels {
    public static final Object NONE = new Object();
}
