// Stand-in for a gRPC internal (security info).
package oe;

public class SecurityInfo {
    public SecurityInfo(TlsInfo tls) {
    }
}
