/*
 * Declares the operations for sending HTTP/2 frames on a closeable connection: the connection
 * preface, settings and their acknowledgement, per-stream headers and data, resets, window
 * updates, pings and go-away, plus flush. maxDataLength reports a length limit for data payloads.
 */
package http2;

import okio.Buffer;

import te.ErrorCode;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * Writes HTTP/2 transport frames.
 */
public interface FrameWriter extends Closeable {
    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    void settings(Settings settings) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    /**
     * The two ints form the 8-byte opaque payload of a PING frame, and ack marks a reply.
     */
    void ping(boolean ack, int payload1, int payload2) throws IOException;

    int maxDataLength();

    void headers(boolean outFinished, int streamId, List headerBlock) throws IOException;

    void ackSettings(Settings peerSettings) throws IOException;

    void flush() throws IOException;

    void connectionPreface() throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

}
