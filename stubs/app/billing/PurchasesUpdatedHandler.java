// Stand-in for a Yandex AppMetrica internal (purchases updated listener v3).
package app.billing;

import java.util.List;

import a4.k_2;
import a4.y_2;

public class PurchasesUpdatedHandler implements y_2 {
    @Override
    public void f(k_2 result, List purchases) {
    }
}
