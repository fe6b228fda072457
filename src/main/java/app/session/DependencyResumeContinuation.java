package app.session;

import continuation.CompletionHandle;

import coroutine.SuspendBlock;

import java.util.Iterator;
import java.util.Map;

import sync.MutexLock;

/**
 * Keeps the locals of getSubscribers alive across suspension so that it can resume where it
 * stopped.
 */
public final class DependencyResumeContinuation extends SuspendBlock {

    public final DependencyRegistry owner;

    public Iterator iterator;

    public MutexLock mutex;

    public SubscriberName subscriber;

    public Map map;

    public Map dependencies;

    public Object key;

    public Object result;

    public int stateFlags;

    public DependencyResumeContinuation(DependencyRegistry owner, CompletionHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed, so getSubscribers continues its
        // saved state instead of starting again.
        stateFlags |= Integer.MIN_VALUE;
        return owner.getSubscribers(this);
    }

}
