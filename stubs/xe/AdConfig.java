// Stand-in for a gRPC internal (outlier detection config).
package xe;

import pb.SuccessRateEjection;
import r.FailurePercentageEjection;

public class AdConfig {
    public SuccessRateEjection successRateEjection;
    public FailurePercentageEjection failurePercentageEjection;
    public Integer maxEjectionPercent;
    public Long baseEjectionTimeNanos;
    public Long maxEjectionTimeNanos;
}
