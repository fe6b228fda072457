// Stand-in for a gRPC internal (registry of uncommitted streams).
package registry;

public class StreamRegistry {
    public final Object lock = new Object();
    public Object streams;
    public Object shutdownStatus;
    public Object channel;
}
