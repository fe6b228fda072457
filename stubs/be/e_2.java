// Stand-in for a Yandex AppMetrica billing v4 internal (purchases updated listener).
package be;

import java.util.List;

import a4.k_2;
import a4.y_2;

public class e_2 implements y_2 {
    @Override
    public void f(k_2 result, List purchases) {
    }
}
