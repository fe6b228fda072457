// Stand-in for a gRPC internal (call close status).
package oe;

public class CloseStatus {
}
