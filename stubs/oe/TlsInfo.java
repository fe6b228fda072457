// Stand-in for a gRPC internal (TLS info).
package oe;

import javax.net.ssl.SSLSession;

public class TlsInfo {
    public TlsInfo(SSLSession session) {
    }
}
