// Stand-in for a Yandex AppMetrica billing v4 internal (purchase history listener).
package be;

import java.util.List;

import a4.d_2;
import a4.k_2;
import a4.w_2;

import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;

public class c_2 implements w_2 {
    public final i_2 a;
    public final d_2 b;
    public final j_2 c;
    public final String d;
    public final g_2 e;

    public c_2(i_2 config, d_2 client, j_2 utils, String type, g_2 holder) {
        this.a = config;
        this.b = client;
        this.c = utils;
        this.d = type;
        this.e = holder;
    }

    /**
     * Empty here; AppMetrica's listener acts on the history response.
     */
    @Override
    public void a(k_2 result, List list) {
    }
}
