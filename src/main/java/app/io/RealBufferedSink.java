/*
 * Buffers writes in front of a Sink: each write goes into an in-memory Buffer, then v() passes the
 * byte count reported by buffer.e() on to the sink and leaves the rest buffered. j() passes every
 * buffered byte without flushing the sink, flush() passes them and then flushes the sink, and
 * close() passes them and then closes the sink. All methods that write or flush, except M, check
 * closed first and throw IllegalStateException with the message closed once the sink is closed.
 */
package app.io;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import okio.ByteString;
import okio.Timeout;

public final class RealBufferedSink implements BufferedSink
{

    public final Sink sink;
    public final Buffer buffer;
    /**
     * Set only by close, even when close fails; afterwards writes throw and isOpen returns false.
     */
    public boolean closed;


    public RealBufferedSink(Sink sink)
    {
        Intrinsics.checkNotNull(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public final void write(Buffer source, long byteCount)
    {
        Intrinsics.checkNotNull(source, "source");
        if (!closed)
        {
            buffer.write(source, byteCount);
            // The result of v() is dropped here; the call only pushes bytes on to the sink.
            v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final Buffer d()
    {
        return buffer;
    }

    @Override
    public final Timeout timeout()
    {
        // The timeout is the wrapped sink's own.
        return sink.timeout();
    }

    @Override
    public final String toString()
    {
        Sink sinkVal = sink;
        return "buffer(" + sinkVal + ")";
    }

    @Override
    public final void flush()
    {
        if (!closed)
        {
            Buffer bufferVal = buffer;
            // When buffer.b is positive it is the byte count handed to sink.write; zero skips the
            // write, but the sink is still flushed.
            long size = bufferVal.b;
            Sink sinkVal = sink;
            if (size > 0L)
            {
                sinkVal.write(bufferVal, size);
            }

            sinkVal.flush();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final boolean isOpen()
    {
        return !closed;
    }

    @Override
    public final BufferedSink k(int value)
    {
        if (!closed)
        {
            buffer.t0(value);
            // k and the other typed writers below pass the value to a buffer method, then return
            // v(), so calls can be chained.
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink A(String string)
    {
        Intrinsics.checkNotNull(string, "string");
        if (!closed)
        {
            buffer.w0(string);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink j()
    {
        if (!closed)
        {
            Buffer bufferVal = buffer;
            long size = bufferVal.b;
            // Writes all buffered bytes but, unlike flush, does not flush the sink.
            if (size > 0L)
            {
                sink.write(bufferVal, size);
            }

            return this;
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final void close()
    {
        try
        {
            Sink sink = this.sink;
            // A second close does nothing, since closed is already true.
            if (!closed)
            {
                // The first failure, from writing or from closing, is kept and rethrown after
                // closed is set, and a later failure from sink.close is dropped; the sink is
                // closed even if the final write failed.
                Throwable throwable;
                try
                {
                    Buffer buffer = this.buffer;
                    long first = buffer.b;
                    if (first > 0L)
                    {
                        sink.write(buffer, first);
                    }
                    throwable = null;
                } catch (Throwable e)
                {
                    throwable = e;
                }

                try
                {
                    sink.close();
                } catch (Throwable e)
                {
                    if (throwable == null)
                    {
                        throwable = e;
                    }
                }

                closed = true;
                if (throwable != null)
                {
                    throw throwable;
                }
            }
        } catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final BufferedSink l(int value)
    {
        if (!closed)
        {
            buffer.r0(value);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink U(long value)
    {
        if (!closed)
        {
            buffer.p0(value);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink E(long value)
    {
        if (!closed)
        {
            buffer.q0(value);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final int write(ByteBuffer source)
    {
        Intrinsics.checkNotNull(source, "source");
        if (!closed)
        {
            // Returns the count reported by the buffer, after v() has pushed what it can.
            int written = buffer.write(source);
            v();
            return written;
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink u(ByteString byteString)
    {
        Intrinsics.checkNotNull(byteString, "byteString");
        if (!closed)
        {
            buffer.m0(byteString);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink L(byte[] source)
    {
        Intrinsics.checkNotNull(source, "source");
        if (!closed)
        {
            buffer.n0(source);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final long M(Source source)
    {
        // Does not check closed.
        long total = 0L;

        while (true)
        {
            // Each round asks for up to 8192 bytes, e.g. reads of 8192, then 1808, then -1 give a
            // total of 10000; bytes are pushed on after every read.
            long read = source.read(buffer, 8192L);
            if (read == -1L)
            {
                break;
            }

            total += read;
            v();
        }

        return total;
    }

    @Override
    public final BufferedSink O(int offset, byte[] source, int byteCount)
    {
        Intrinsics.checkNotNull(source, "source");
        if (!closed)
        {
            buffer.l0(offset, source, byteCount);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink s(int value)
    {
        if (!closed)
        {
            buffer.o0(value);
            return v();
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final BufferedSink v()
    {
        if (!closed)
        {
            Buffer bufferVal = buffer;
            // Only the count from e() is written, so bytes beyond it wait in the buffer for a
            // later v(), j(), flush() or close().
            long completeBytes = bufferVal.e();
            if (completeBytes > 0L)
            {
                sink.write(bufferVal, completeBytes);
            }

            return this;
        } else
        {
            throw new IllegalStateException("closed".toString());
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
