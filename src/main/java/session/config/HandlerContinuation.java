/*
 * Holds the resume state of a suspending call on ContinuationHandler. invokeSuspend stores the
 * incoming result, sets the top bit of label so the re-entered execute can tell a resume from a
 * first call, and calls execute again with this continuation.
 */
package session.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class HandlerContinuation extends ContinuationImpl {
    public Mutex cursor;
    public Object result;

    public final ContinuationHandler handler;
    public Object value;
    public int label;

    public HandlerContinuation(ContinuationHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.execute(this);
    }
}
