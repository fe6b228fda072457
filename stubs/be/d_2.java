// Stand-in for a Yandex AppMetrica billing v4 internal (purchases listener).
package be;

import java.util.List;

import com.yandex.metrica.impl.ob.j_2;

import kotlin.jvm.functions.Function0;

public class d_2 {
    public final j_2 a;
    public final Function0 b;
    public final List c;
    public final List d;
    public final g_2 e;

    public d_2(String type, j_2 utils, Function0 callback, List records, List details, g_2 holder) {
        this.a = utils;
        this.b = callback;
        this.c = records;
        this.d = details;
        this.e = holder;
    }
}
