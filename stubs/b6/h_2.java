// Stand-in for AdMob's AdRequest (renamed b6.h_2).
package b6;

public class h_2 {
    /**
     * Ignores the builder, whereas AdMob's AdRequest takes its settings from it.
     */
    public h_2(g_2 builder) {}
}
