// Stand-in for a gRPC-okhttp internal (OkHttpTlsUpgrader).
package re;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsUpgrader {
    /**
     * Returns null here; OkHttpTlsUpgrader returns the handshaken SSLSocket after checking the
     * host.
     */
    public static SSLSocket upgrade(SSLSocketFactory factory, HostnameVerifier verifier, Socket socket, String host,
            int port, Object spec) throws IOException {
        return null;
    }
}
