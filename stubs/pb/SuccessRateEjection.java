// Stand-in for a gRPC internal (success rate ejection config).
package pb;

public class SuccessRateEjection {
    public Integer requestVolume;
    public Integer minimumHosts;
    public Integer stdevFactor;
    public Integer enforcementPercentage;
}
