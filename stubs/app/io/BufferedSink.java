// Stand-in for a renamed okio internal (BufferedSink) that RealBufferedSink implements.
package app.io;

import java.nio.ByteBuffer;

import okio.ByteString;

public interface BufferedSink extends Sink {
    Buffer d();

    boolean isOpen();

    int write(ByteBuffer source);

    BufferedSink k(int value);

    BufferedSink A(String string);

    BufferedSink j();

    BufferedSink l(int value);

    BufferedSink U(long value);

    BufferedSink E(long value);

    BufferedSink u(ByteString byteString);

    BufferedSink L(byte[] source);

    long M(Source source);

    BufferedSink O(int offset, byte[] source, int byteCount);

    BufferedSink s(int value);

    BufferedSink v();
}
