/*
 * Resume state for ConfigStore.update. invokeSuspend saves the result, sets the top bit of label
 * to mark a resume, and re-enters update with null for its first two arguments.
 */
package session.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {

    public final ConfigStore store;
    public Object value;
    public int label;

    public StoreContinuation(ConfigStore store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.update(null, null, this);
    }
}
