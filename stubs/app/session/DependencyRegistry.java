// Stand-in for Firebase Sessions' dependency registry (not served).
package app.session;

import kotlin.coroutines.Continuation;

public abstract class DependencyRegistry {
    public abstract Object getSubscribers(Continuation continuation);
}
