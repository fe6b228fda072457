// Stand-in for a gRPC internal (managed channel load-balancer helper).
package qe;

public class LoadBalancerHelper {
    public ManagedChannel channel;
}
