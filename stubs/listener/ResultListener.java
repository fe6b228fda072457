// Stand-in for a Firebase internal (continuation that finishes a config fetch).
package listener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ResultListener implements Continuation {
    public ResultListener(int kind, Object owner, Object task) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
