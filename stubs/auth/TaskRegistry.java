// Stand-in for a Firebase internal (registry of pending token listeners).
package auth;

import java.util.ArrayList;
import java.util.List;

public class TaskRegistry {
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
}
