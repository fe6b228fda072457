// Stand-in for a renamed okio internal (Source) that RealBufferedSink reads from.
package app.io;

public interface Source {
    long read(Buffer sink, long byteCount);
}
