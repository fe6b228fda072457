// Stand-in for a gRPC-okhttp internal (HTTP/2 ErrorCode).
package te;

public enum ErrorCode {
    NO_ERROR, PROTOCOL_ERROR, INTERNAL_ERROR
}
