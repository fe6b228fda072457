// Stand-in for a gRPC internal (ManagedChannelImpl).
package qe;

import java.util.concurrent.Executor;

import l4.StateManager;
import oe.ChannelLogger;
import oe.Status;
import oe.SubchannelPicker;

import registry.StreamRegistry;

public class ManagedChannel {
    public StateManager stateManager;
    public Executor executor;
    public LoadBalancerHelper lbHelper;
    public SubchannelPicker picker;
    public DelayedTransport delayedTransport;
    public ChannelLogger channelLogger;
    public StreamRegistry streamRegistry;

    public static class DelayedTransport {
        /**
         * Does nothing here; gRPC's delayed transport re-picks its pending streams with this
         * picker.
         */
        public void reprocess(SubchannelPicker picker) {
        }

        public void shutdown(Status status) {
        }
    }
}
