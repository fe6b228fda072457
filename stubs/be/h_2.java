// Stand-in for a Yandex AppMetrica billing v4 internal (billing monitor).
package be;

import android.content.Context;

public class h_2 {
    public Context b;
}
