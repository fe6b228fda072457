// Stand-in for a play-services-basement internal whose fields are private in the served jar (lifecycle fragment).
package n7;

import android.os.Bundle;

public class LifecycleFragmentImpl {
    public int state;
    public Bundle savedState;
}
