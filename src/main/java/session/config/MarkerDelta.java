/*
 * Empty class; its sole constructor ignores its DefaultConstructorMarker argument.
 */
package session.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkerDelta {
    public MarkerDelta(DefaultConstructorMarker marker) {
    }
}
