// Stand-in for a gRPC-okhttp internal (AsyncSink).
package re;

import java.net.Socket;

import okio.Sink;

public class AsyncSink {
    /**
     * Does nothing here; gRPC-okhttp's AsyncSink keeps the sink and socket for later writes.
     */
    public void becomeConnected(Sink sink, Socket socket) {
    }
}
