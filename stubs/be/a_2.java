// Stand-in for a Yandex AppMetrica billing v4 internal (billing client state listener).
package be;

import a4.d_2;
import a4.f_2;
import a4.k_2;

import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;

public class a_2 implements f_2 {
    public final i_2 a;
    public final d_2 b;
    public j_2 c;
    public g_2 d;

    public a_2(i_2 config, d_2 client, h_2 holder) {
        this.a = config;
        this.b = client;
    }

    @Override
    public void a(k_2 result) {
    }

    @Override
    public void b() {
    }
}
