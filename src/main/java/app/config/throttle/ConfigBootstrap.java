/*
 * Holds no state; its constructor takes a Kotlin marker and does nothing.
 */
package app.config.throttle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigBootstrap {

    public ConfigBootstrap(DefaultConstructorMarker marker) {
    }
}
