/*
 * Completes a string task with the entry's FID as soon as registration reaches a settled status,
 * and ignores errors.
 */
package app.registration;

import com.google.android.gms.tasks.TaskCompletionSource;

import auth.AuthState;
import auth.AuthStatus;

/** A {@link StateListener} implementation for completion tasks with {@link String} returns. */
public final class FidCompletionListener implements StateListener {

  public final TaskCompletionSource<String> completionSource;

  public FidCompletionListener(TaskCompletionSource<String> completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final boolean onState(AuthState state) {

    // Unregistered, registered and register-error states all count as settled. trySetResult leaves
    // an already completed task unchanged instead of throwing, and returning true reports that the
    // status was reached.
    if (state.getStatus() == AuthStatus.UNREGISTERED
        || state.getStatus() == AuthStatus.REGISTERED
        || state.getStatus() == AuthStatus.REGISTER_ERROR) {
      completionSource.trySetResult(state.getFid());
      return true;
    }

    return false;
  }

  @Override
  public final boolean onError(Exception e) {
    // This listener does nothing on errors.
    return false;
  }
}
