package app.observer;

import java.util.concurrent.atomic.AtomicReference;

import callbacks.IndexedCallback;

import component.OptionalDeferred;

import deferred.DeferredSource;

/**
 * Registers a callback on the given deferred source as soon as it is created.
 */
public final class ConfigObserver {

    /**
     * Reference shared with the registered callback.
     */
    public final AtomicReference config;

    {
        config = new AtomicReference<>();
    }

    /**
     * Constructs a {@code ConfigObserver} and immediately registers on the provided source.
     *
     * @param observerService The deferred source to register on.
     */
    public ConfigObserver(DeferredSource observerService) {
        // Index 16 is what the shared callback uses to pick this observer's action; a different
        // index would run another branch.
        IndexedCallback observer = new IndexedCallback(this, 16);
        ((OptionalDeferred) observerService).whenReady(observer);
    }

}
