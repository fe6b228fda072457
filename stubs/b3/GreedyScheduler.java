// Stand-in for a WorkManager internal whose members are package-private in the served work-runtime (GreedyScheduler).
package b3;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GreedyScheduler {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> trackedSpecs = new HashMap<>();
    public final Set<WorkSpec> constrainedSpecs = new HashSet<>();
    public WorkConstraintsTracker constraintsTracker;
}
