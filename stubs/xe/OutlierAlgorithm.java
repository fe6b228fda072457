// Stand-in for a gRPC internal (outlier ejection algorithm).
package xe;

public interface OutlierAlgorithm {
}
