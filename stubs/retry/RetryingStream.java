// Stand-in for a gRPC internal (retried client stream).
package retry;

import oe.Status;

public class RetryingStream {
    public static Status CANCELLED_COMMITTED;
    public Parent parent;

    public static class Parent {
        public Object channel;
    }
}
