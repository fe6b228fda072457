// Stand-in for a gRPC internal (success-rate / failure-percentage algorithm).
package xe;

import oe.ChannelLogger;

/**
 * Only stores its settings; gRPC's algorithms also eject outliers.
 */
public class EjectionAlgorithm implements OutlierAlgorithm {
    public final AdConfig config;
    public final ChannelLogger logger;
    public final int kind;

    public EjectionAlgorithm(AdConfig config, ChannelLogger logger, int kind) {
        this.config = config;
        this.logger = logger;
        this.kind = kind;
    }
}
