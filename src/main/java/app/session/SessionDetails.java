package app.session;

import config.AdConfigRefresher;

public final class SessionDetails {

    public final String sessionId;

    /**
     * A null sessionId is rejected here, which lets hashCode call sessionId.hashCode() without a
     * null check.
     */
    public SessionDetails(String sessionId) {
        AdConfigRefresher.checkNotNull(sessionId, "sessionId");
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
        if (!AdConfigRefresher.areEqual(sessionId, other.sessionId)) {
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
        return "SessionDetails(sessionId=" + sessionId + ')';
    }

}
