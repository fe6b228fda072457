package session.config;

import runtime.ConstructorMarker;

/**
 * Stateless class whose only constructor takes and ignores a ConstructorMarker.
 */
public final class MarkerDelta {
    public MarkerDelta(ConstructorMarker marker) {
    }
}
