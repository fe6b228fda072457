// Stand-in for a gRPC-okhttp internal (an already closed source).
package re;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public class ClosedSource implements Source {
    @Override
    public long read(Buffer sink, long byteCount) {
        return -1;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
