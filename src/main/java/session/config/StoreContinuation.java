package session.config;

import continuations.SuspendContinuation;
import coroutineimpl.ContinuationBase;

/**
 * Saved state for ConfigStore.update between suspensions.
 */
public final class StoreContinuation extends ContinuationBase {

    public final ConfigStore store;
    public Object value;
    public int label;

    public StoreContinuation(ConfigStore store, SuspendContinuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are deliberate: on resume, update reads its state from this
        // continuation.
        return this.store.update(null, null, this);
    }
}
