package session.config;

import continuations.SuspendContinuation;
import coroutineimpl.ContinuationBase;
import sync.LockHandle;

/**
 * Saved state for ContinuationHandler.execute. It holds the resumed result and the label that
 * execute dispatches on.
 */
public final class HandlerContinuation extends ContinuationBase {
    public LockHandle cursor;
    public Object result;

    public final ContinuationHandler handler;
    public Object value;
    public int label;

    public HandlerContinuation(ContinuationHandler handler, SuspendContinuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call to execute as a resumption, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.handler.execute(this);
    }
}
