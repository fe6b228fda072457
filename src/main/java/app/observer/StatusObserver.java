package app.observer;

import java.util.concurrent.atomic.AtomicReference;

import callbacks.IndexedCallback;

import component.OptionalDeferred;

import deferred.DeferredSource;

/**
 * Registers a callback on the given deferred source as soon as it is created.
 */
public final class StatusObserver {

    /**
     * Reference shared with the registered callback.
     */
    public final AtomicReference status;

    {
        status = new AtomicReference<>();
    }

    /**
     * Creates a new {@code StatusObserver} and registers on the given source.
     *
     * @param statusObserverService The deferred source to register on.
     */
    public StatusObserver(DeferredSource statusObserverService) {
        // Index 17 is what the shared callback uses to pick this observer's action; giving it the
        // same index as ConfigObserver would swap their behavior.
        final IndexedCallback observer = new IndexedCallback(this, 17);
        ((OptionalDeferred) statusObserverService).whenReady(observer);
    }

}
