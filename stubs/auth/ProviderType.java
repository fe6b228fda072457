// Stand-in for a Firebase internal (kind of token provider).
package auth;

public enum ProviderType {
    UNKNOWN, APP, DEVELOPER
}
