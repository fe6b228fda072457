// Stand-in for a library internal (constructor marker).
package app.session2;

public final class DequeMarker {
}
