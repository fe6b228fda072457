package session.config;

import continuations.SuspendContinuation;
import coroutineimpl.ContinuationBase;

/**
 * Saved state for ConfigRepository.load between suspensions.
 */
public final class RepositoryContinuation extends ContinuationBase {
    public ConfigRepository repository;

    public final ConfigRepository owner;
    public Object value;
    public int label;

    public RepositoryContinuation(ConfigRepository owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the top bit of label tells load that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
