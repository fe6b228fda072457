// Stand-in for a Yandex AppMetrica billing v4 internal (sku details callback).
package be;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class b_2 implements Function0<Unit> {
    public b_2(c_2 listener, Map records, Map changed) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
