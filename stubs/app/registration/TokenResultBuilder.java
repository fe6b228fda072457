// Stand-in for a Firebase Installations internal (token result builder).
package app.registration;

public class TokenResultBuilder {
    public String token;
    public Long tokenExpirationTimestamp;
    public Long tokenCreationTimestamp;
}
