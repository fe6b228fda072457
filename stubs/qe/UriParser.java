// Stand-in for a gRPC internal (GrpcUtil authority parser).
package qe;

import java.net.URI;

public final class UriParser {
    /**
     * Always returns null in this stub, unlike gRPC's GrpcUtil, which builds a URI from the
     * authority and throws IllegalArgumentException when the authority is malformed.
     */
    public static URI authorityToUri(String authority) {
        return null;
    }
}
