// Stand-in for a gRPC internal (Status).
package oe;

public class Status {
    public static final Status INTERNAL = new Status();

    /**
     * Drops the description, where gRPC returns a new Status carrying it.
     */
    public Status withDescription(String description) {
        return this;
    }
}
