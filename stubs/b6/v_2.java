// Stand-in for AdMob's RequestConfiguration (renamed b6.v_2).
package b6;

import java.util.List;

public class v_2 {
    public static final v_2 e = new v_2(-1, -1, null, "");
    public final int a;
    public final int b;

    /**
     * Drops the device list and the rating, which AdMob's RequestConfiguration keeps and returns
     * from its getters.
     */
    public v_2(int a, int b, List<String> testDeviceIds, String maxRating) {
        this.a = a;
        this.b = b;
    }
}
