/*
 * Immutable value holding one non-null session id string; equality, hash and text all come from
 * that id alone.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {

    public final String sessionId;

    public SessionDetails(String sessionId) {
        // Rejecting null here lets hashCode call sessionId.hashCode() without a null check.
        Intrinsics.checkNotNull(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SessionDetails)) {
            return false;
        }

        final SessionDetails other = (SessionDetails) obj;
        if (!Intrinsics.areEqual(sessionId, other.sessionId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        // An id abc prints as SessionDetails(sessionId=abc).
        return "SessionDetails(sessionId=" + sessionId + ')';
    }

}
