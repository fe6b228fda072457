// Stand-in for a Yandex AppMetrica internal (lazy factory of the limiter registry).
package providers;

import app.config.throttle.ThrottleRegistry;

import kotlin.jvm.functions.Function0;

public final class RegistryProvider implements Function0<ThrottleRegistry> {
    public static final RegistryProvider INSTANCE = new RegistryProvider();

    @Override
    public ThrottleRegistry invoke() {
        return new ThrottleRegistry();
    }
}
