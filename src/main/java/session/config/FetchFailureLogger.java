/*
 * Logs a failed remote config fetch as a two-argument suspend lambda. invoke makes a fresh
 * instance through create, which stores the first argument as message, then runs invokeSuspend at
 * once and returns Unit. invokeSuspend rethrows a failed result, then writes an error log with the
 * message appended.
 */
package session.config;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class FetchFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;

    public FetchFailureLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FetchFailureLogger fetchFailureLogger = new FetchFailureLogger(continuation);
        fetchFailureLogger.message = obj;
        return fetchFailureLogger;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        // The first argument must be a String; any other type fails this cast before anything is
        // logged.
        FetchFailureLogger fetchFailureLogger = (FetchFailureLogger) create((String) str,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fetchFailureLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) message);
        return Unit.INSTANCE;
    }
}
