// Stand-in for a gRPC-okhttp internal (HTTP/2 Settings).
package http2;

public class Settings {
}
