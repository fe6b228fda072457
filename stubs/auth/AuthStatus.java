// Stand-in for a Firebase Installations internal (RegistrationStatus).
package auth;

public enum AuthStatus {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
