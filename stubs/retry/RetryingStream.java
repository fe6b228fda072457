// Stand-in for a gRPC internal (retried client stream).
package retry;

import status.CallStatus;

public class RetryingStream {
    public static CallStatus CANCELLED_COMMITTED;
    public Parent parent;

    public static class Parent {
        public Object channel;
    }
}
