package app.registration;

/** The result of a token request. */
public abstract class TokenResult {

  /** Returns the authentication token. */
  public abstract String getToken();

  /** Returns the token expiration timestamp. */
  public abstract long getTokenExpirationTimestamp();

  /** Returns the token creation timestamp. */
  public abstract long getTokenCreationTimestamp();
}
