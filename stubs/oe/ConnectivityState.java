// Stand-in for a gRPC internal (ConnectivityState).
package oe;

public enum ConnectivityState {
    SHUTDOWN
}
