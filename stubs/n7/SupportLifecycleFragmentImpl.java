// Stand-in for a play-services-basement internal whose fields are private in the served jar (support lifecycle fragment).
package n7;

import android.os.Bundle;

public class SupportLifecycleFragmentImpl {
    public int state;
    public Bundle savedState;
}
