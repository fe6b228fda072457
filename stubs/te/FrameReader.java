// Stand-in for a gRPC-okhttp internal (HTTP/2 frame reader).
package te;

import okio.BufferedSource;

public class FrameReader {
    /**
     * The source is ignored here; the HTTP/2 reader keeps it to read frames from.
     */
    public FrameReader(BufferedSource source) {
    }
}
