package session.config;

import runtime.ConstructorMarker;

/**
 * Stateless class whose only constructor takes and ignores a ConstructorMarker.
 */
public final class MarkerQuebec {
    public MarkerQuebec(ConstructorMarker marker) {
    }
}
