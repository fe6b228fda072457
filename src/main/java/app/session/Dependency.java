/*
 * Value type pairing a coroutine Mutex with an optional SessionSubscriber; equality, hashing and
 * text are all built from both fields.
 */
package app.session;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.Mutex;

public final class Dependency {

    /**
     * Lock guarding this dependency.
     */
    public final Mutex mutex;

    /**
     * Optional subscriber; may be null.
     */
    public SessionSubscriber subscriber;

    /**
     * mutex must be non-null and is checked here; subscriber may be null.
     */
    public Dependency(Mutex mutex, SessionSubscriber subscriber) {
        Intrinsics.checkNotNull(mutex, "mutex");
        this.mutex = mutex;
        this.subscriber = subscriber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Dependency)) {
            return false;
        }

        final Dependency other = (Dependency) obj;
        if (!Intrinsics.areEqual(mutex, other.mutex)) {
            return false;
        }

        if (!Intrinsics.areEqual(subscriber, other.subscriber)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with 31, counting a null subscriber as 0; for example, mutex hash 2 and a null
        // subscriber give 62.
        return (mutex.hashCode() * 31) + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ')';
    }

    /**
     * Defaults constructor: when mask has the value-2 bit set, the given subscriber is ignored and
     * null is used. Mask 2 gives null, mask 0 keeps it.
     */
    public Dependency(Mutex mutex, SessionSubscriber subscriber, int mask, DefaultConstructorMarker marker) {
        this(mutex, (mask & 2) != 0 ? null : subscriber);
    }

}
