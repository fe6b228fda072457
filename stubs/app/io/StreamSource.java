// Stand-in for a renamed okio internal (a Source that reads into a Buffer).
package app.io;

public interface StreamSource extends Source {
    long read(Buffer sink, long byteCount);
}
