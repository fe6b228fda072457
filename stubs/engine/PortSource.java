// Stand-in for an HTTP library internal (default port of a scheme).
package engine;

public interface PortSource {
    int defaultPort();
}
