// Stand-in for a gRPC internal (SynchronizationContext).
package oe;

public class SerializingContext {
    /**
     * Drops the task, where gRPC's SynchronizationContext queues and runs it.
     */
    public void execute(ManagedRunnable task) {
    }
}
