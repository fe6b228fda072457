// Stand-in for a gRPC internal (SynchronizationContext task).
package oe;

public class ManagedRunnable {
}
