// Stand-in for a gRPC-okhttp internal (HTTP/2 ErrorCode).
package te;

public enum ErrorCode {
    INTERNAL_ERROR
}
