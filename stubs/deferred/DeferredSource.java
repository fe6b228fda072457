// Stand-in for a Firebase components internal (Deferred).
package deferred;

public interface DeferredSource {
}
