// Stand-in for a Play Billing internal (SkuDetailsParams builder).
package a4;

import java.util.List;

public class c0_2 {
    public String a;
    public List b;

    public c0_2(int unused) {
    }

    public d0_2 a() {
        return new d0_2();
    }
}
