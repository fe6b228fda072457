// Stand-in for gRPC's Status (not served).
package status;

public class CallStatus {
}
