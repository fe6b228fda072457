// Stand-in for a Firebase Installations internal (PersistedInstallationEntry).
package auth;

public class AuthState {
    /**
     * Always null in this stub, whereas a real persisted installation entry always carries a
     * registration status.
     */
    public AuthStatus getStatus() {
        return null;
    }

    public String getFid() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public long getExpirationTimestamp() {
        return 0;
    }

    public long getCreationTimestamp() {
        return 0;
    }
}
