// Stand-in for a gRPC internal (security attribute keys).
package hc;

public final class SecurityAttributes {
    public static final Object SECURITY_LEVEL = new Object();
}
