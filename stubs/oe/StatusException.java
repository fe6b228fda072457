// Stand-in for a gRPC internal (StatusException).
package oe;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        this.status = status;
    }
}
