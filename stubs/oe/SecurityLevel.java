// Stand-in for a gRPC internal (SecurityLevel).
package oe;

public enum SecurityLevel {
    NONE, PRIVACY_AND_INTEGRITY
}
