// Stand-in for AdMob's RequestConfiguration.Builder (renamed b6.u_2).
package b6;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public int a = -1;
    public int b = -1;
    public final List<String> c = new ArrayList<>();
    public String d = "";
}
