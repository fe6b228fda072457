/*
 * Carries the resume state for ConfigRepository.load. invokeSuspend saves the result in value,
 * sets the top bit of label to mark a resume, and calls load again with this continuation.
 */
package session.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public ConfigRepository repository;

    public final ConfigRepository owner;
    public Object value;
    public int label;

    public RepositoryContinuation(ConfigRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
