// Stand-in for a renamed okio internal (ByteString) that RealBufferedSink writes whole.
package app.io;

public class ByteString {
}
