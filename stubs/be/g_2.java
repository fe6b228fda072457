// Stand-in for a Yandex AppMetrica billing v4 internal (listener holder).
package be;

import java.util.HashSet;
import java.util.Set;

import a4.d_2;

public class g_2 {
    public final Set a = new HashSet();
    public d_2 b;

    public void a(Object listener) {
        a.remove(listener);
    }
}
