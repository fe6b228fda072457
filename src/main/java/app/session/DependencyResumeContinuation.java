/*
 * Saved state for a suspended call to DependencyRegistry.getSubscribers: its fields keep that
 * call's locals between suspensions, and resuming re-enters the method with this object.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;

public final class DependencyResumeContinuation extends ContinuationImpl {

    public final DependencyRegistry owner;

    public Iterator iterator;

    public Mutex mutex;

    public SubscriberName subscriber;

    public Map map;

    public Map dependencies;

    public Object key;

    public Object result;

    public int stateFlags;

    public DependencyResumeContinuation(DependencyRegistry owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this state as resumed, following the Kotlin suspend-function
        // convention.
        stateFlags |= Integer.MIN_VALUE;
        return owner.getSubscribers(this);
    }

}
