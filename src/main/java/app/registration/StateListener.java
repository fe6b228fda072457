package app.registration;

import auth.AuthState;

/** A listener for registration state changes. */
public interface StateListener {

  /**
   * Called when the registration state is updated. Returns true if the state reached the desired
   * status, and returns false otherwise.
   */
  boolean onState(AuthState state);

  /** Called when the registration fails. */
  boolean onError(Exception exception);
}
