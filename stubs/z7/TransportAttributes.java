// Stand-in for a gRPC internal (transport attribute keys).
package z7;

public final class TransportAttributes {
    public static final Object REMOTE_ADDR = new Object();
    public static final Object LOCAL_ADDR = new Object();
    public static final Object SSL_SESSION = new Object();
}
