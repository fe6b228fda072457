// Stand-in for a renamed okio internal (Sink) that RealBufferedSink writes to.
package app.io;

import okio.Timeout;

public interface Sink {
    void write(Buffer source, long byteCount);

    Timeout timeout();

    void flush();

    void close();
}
