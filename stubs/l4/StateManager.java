// Stand-in for a gRPC internal (ConnectivityStateManager).
package l4;

import oe.ConnectivityState;

public class StateManager {
    public Object state;
    public Object listeners;

    /**
     * Does nothing, where gRPC's manager records the state and tells its listeners.
     */
    public void gotoState(ConnectivityState state) {
    }
}
