// Stand-in for a Firebase Installations internal (RegistrationStatus).
package auth;

public enum AuthStatus {
    UNREGISTERED, REGISTERED, REGISTER_ERROR
}
