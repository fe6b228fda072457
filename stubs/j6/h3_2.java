// Stand-in for AdMob's MobileAds settings singleton (renamed j6.h3_2): lock e, service f (none here), config g.
package j6;

public class h3_2 {
    private static final h3_2 instance = new h3_2();
    public final Object e = new Object();
    public o1_2 f;
    public b6.v_2 g = b6.v_2.e;

    public static h3_2 c() {
        return instance;
    }
}
