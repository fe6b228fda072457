// Stand-in for a gRPC internal (connectivity state listener).
package qe;

import java.util.concurrent.Executor;

public class StateListener {
    public StateListener(Runnable callback, Executor executor) {
    }
}
