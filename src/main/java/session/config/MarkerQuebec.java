/*
 * Empty class; its sole constructor ignores its DefaultConstructorMarker argument.
 */
package session.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkerQuebec {
    public MarkerQuebec(DefaultConstructorMarker marker) {
    }
}
