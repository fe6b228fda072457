// Stand-in for a Yandex AppMetrica internal (billing connection holder).
package h;

import java.util.HashSet;
import java.util.Set;

public class i_2 {
    public final Object c;
    public final Set d = new HashSet();

    public i_2(Object client) {
        this.c = client;
    }

    public void C(Object listener) {
        d.remove(listener);
    }
}
