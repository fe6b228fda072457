package session.config;

import android.util.Log;

import base.UnitValue;
import continuations.SuspendContinuation;
import coroutineimpl.SuspendBlock;
import functions.TwoArgFunction;
import intrinsics.SuspendState;
import results.ResultChecks;

/**
 * Suspend block that logs a failed remote config fetch together with the message it receives. It
 * never suspends.
 */
public final class FetchFailureLogger extends SuspendBlock implements TwoArgFunction {
    public Object message;

    public FetchFailureLogger(SuspendContinuation continuation) {
        super(2, continuation);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        FetchFailureLogger fetchFailureLogger = new FetchFailureLogger(continuation);
        fetchFailureLogger.message = obj;
        return fetchFailureLogger;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        FetchFailureLogger fetchFailureLogger = (FetchFailureLogger) create((String) str,
                (SuspendContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // The body runs directly, and unit is returned whatever it produces.
        fetchFailureLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        // If a failed result is passed in, it is rethrown here and nothing is logged.
        ResultChecks.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) message);
        return UnitValue.INSTANCE;
    }
}
