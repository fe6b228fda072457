// Stand-in for a renamed okio internal (Buffer) that RealBufferedSink gathers writes in.
package app.io;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okio.ByteString;

public class Buffer {
    // The number of bytes held.
    public long b;
    private byte[] data = new byte[0];

    // Moves the first byteCount bytes of source to the end of this buffer.
    public void write(Buffer source, long byteCount) {
        int count = (int) byteCount;
        l0(0, source.data, count);
        source.data = Arrays.copyOfRange(source.data, count, (int) source.b);
        source.b -= count;
    }

    public int write(ByteBuffer source) {
        byte[] bytes = new byte[source.remaining()];
        source.get(bytes);
        n0(bytes);
        return bytes.length;
    }

    /**
     * Every write copies the whole held array into a new one that is one write longer, whereas
     * okio's Buffer links pooled segments and avoids the copy.
     */
    public void l0(int offset, byte[] source, int byteCount) {
        int size = (int) b;
        data = Arrays.copyOf(data, size + byteCount);
        System.arraycopy(source, offset, data, size, byteCount);
        b = size + byteCount;
    }

    public void n0(byte[] source) {
        l0(0, source, source.length);
    }

    public void w0(String string) {
        n0(string.getBytes(StandardCharsets.UTF_8));
    }

    public void m0(ByteString byteString) {
        n0(byteString.toByteArray());
    }

    // The callers do not tell these writes' widths apart: each writes the value's own four (long:
    // eight) bytes.
    public void t0(int value) {
        n0(ByteBuffer.allocate(4).putInt(value).array());
    }

    public void r0(int value) {
        t0(value);
    }

    public void o0(int value) {
        t0(value);
    }

    public void p0(long value) {
        n0(ByteBuffer.allocate(8).putLong(value).array());
    }

    public void q0(long value) {
        p0(value);
    }

    // Every byte held counts as ready to pass on.
    public long e() {
        return b;
    }
}
