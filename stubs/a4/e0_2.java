// Stand-in for a Play Billing internal (SkuDetailsResponseListener).
package a4;

import java.util.ArrayList;

public interface e0_2 {
    void a(k_2 result, ArrayList list);
}
