/*
 * Waits for a registered state whose token is present and not close to expiry, then completes the
 * token task with the token and its two timestamps; an error fails the task instead.
 */
package app.registration;

import com.google.android.gms.tasks.TaskCompletionSource;

import auth.AuthState;
import auth.AuthStatus;
import text.StringUtil;

/** Completes the task with a token result once the entry is registered with a usable token. */
public final class RegisteredTokenListener implements StateListener {

  public final TokenValidator validator;
  public final TaskCompletionSource<TokenResult> completionSource;

  public RegisteredTokenListener(
      TokenValidator validator, TaskCompletionSource<TokenResult> completionSource) {
    this.validator = validator;
    this.completionSource = completionSource;
  }

  @Override
  public final boolean onState(AuthState state) {
    // isValid is true when the token is missing or expires within the hour, so its negation
    // selects a usable token. Example: creation 1000 and expiration 7200 seconds give 8200; with
    // now at 1000, 8200 < 4600 is false, so the state is accepted.
    if (state.getStatus() == AuthStatus.REGISTERED && !validator.isValid(state)) {
      TokenResultBuilder builder = new TokenResultBuilder();
      String token = state.getToken();
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      builder.token = token;
      builder.tokenExpirationTimestamp = state.getExpirationTimestamp();
      builder.tokenCreationTimestamp = state.getCreationTimestamp();
      // Collect the names of all properties that are still unset.
      String missing;
      // Collects unset property names into the error text; for example, a null
      // tokenCreationTimestamp yields "Missing required properties: tokenCreationTimestamp".
      if (builder.token == null) {
        missing = " token";
      } else {
        missing = "";
      }
      if (builder.tokenExpirationTimestamp == null) {
        missing = missing.concat(" tokenExpirationTimestamp");
      }
      if (builder.tokenCreationTimestamp == null) {
        missing = StringUtil.concat(missing, " tokenCreationTimestamp");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:".concat(missing));
      }
      TokenResultValue result =
          new TokenResultValue(
              builder.token, builder.tokenExpirationTimestamp, builder.tokenCreationTimestamp);
      // setResult throws if the task is already complete, unlike the try variants.
      completionSource.setResult(result);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onError(Exception e) {
    completionSource.trySetException(e);
    return true;
  }
}
