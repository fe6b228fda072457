// Stand-in for a gRPC-okhttp internal (HPACK static table).
package http2;

public final class HeaderTables {
    public static final HeaderEntry[] STATIC_ENTRIES = {};
}
