// Stand-in for a Firebase components internal (OptionalProvider).
package component;

import deferred.DeferredSource;

public class OptionalDeferred implements DeferredSource {
    public void whenReady(Object handler) {
    }
}
