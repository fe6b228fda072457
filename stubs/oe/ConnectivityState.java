// Stand-in for a gRPC internal (ConnectivityState).
package oe;

public enum ConnectivityState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
