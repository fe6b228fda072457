// Stand-in for a gRPC internal (failure percentage ejection config).
package r;

public class FailurePercentageEjection {
    public Integer requestVolume;
    public Integer minimumHosts;
    public Integer threshold;
    public Integer enforcementPercentage;
}
