// Stand-in for a gRPC-okhttp internal (HPACK header entry).
package http2;

import okio.ByteString;

public class HeaderEntry {
    public ByteString name;
    public int size;
}
