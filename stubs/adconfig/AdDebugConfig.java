// Stand-in for a Google Mobile Ads SDK internal (debug logging flags).
package adconfig;

public final class AdDebugConfig {
    public static final Object lock = new Object();
    public static boolean enabled;
    public static boolean pending;
}
