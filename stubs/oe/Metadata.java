// Stand-in for a gRPC internal (Metadata).
package oe;

public class Metadata {
}
