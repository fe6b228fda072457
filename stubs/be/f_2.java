// Stand-in for a Yandex AppMetrica billing v4 internal (sku details listener).
package be;

import java.util.ArrayList;
import java.util.List;

import a4.d_2;
import a4.e0_2;
import a4.k_2;

import com.yandex.metrica.impl.ob.j_2;

import kotlin.jvm.functions.Function0;

public class f_2 implements e0_2 {
    public final String a;
    public final d_2 b;
    public final j_2 c;
    public final Function0 d;
    public final List e;
    public final g_2 f;

    public f_2(String type, d_2 client, j_2 utils, Function0 callback, List records, g_2 holder) {
        this.a = type;
        this.b = client;
        this.c = utils;
        this.d = callback;
        this.e = records;
        this.f = holder;
    }

    /**
     * Empty here; AppMetrica's listener acts on the details response.
     */
    @Override
    public void a(k_2 result, ArrayList list) {
    }
}
