// Stand-in for a gRPC-okhttp internal (OkHttpClientTransport).
package re;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import n8.ClientFrameHandler;
import oe.Status;
import oe.StatusException;
import te.ErrorCode;

public class ItemSelectListener {
    public final Object lock = new Object();
    public Proxy proxy;
    public SocketFactory socketFactory;
    public InetSocketAddress address;
    public SSLSocketFactory sslSocketFactory;
    public HostnameVerifier hostnameVerifier;
    public String authority;
    public Object connectionSpec;
    public Object attributes;
    public ClientFrameHandler clientFrameHandler;

    /**
     * Returns null without connecting, unlike OkHttpClientTransport, which opens the proxy tunnel
     * and returns its socket or throws StatusException.
     */
    public static Socket createProxySocket(ItemSelectListener transport, InetSocketAddress target,
            InetSocketAddress proxy, String user, String password) throws StatusException {
        return null;
    }

    public int overriddenPort() {
        return 0;
    }

    public void startGoAway(int lastStreamId, ErrorCode code, Status status) {
    }

    public void onException(Throwable error) {
    }

    public static class Proxy {
        public SocketAddress proxyAddress;
        public InetSocketAddress targetAddress;
        public String username;
        public String password;
    }
}
