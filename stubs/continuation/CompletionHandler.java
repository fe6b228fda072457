// Stand-in for a Firebase internal (continuation after both fetch tasks complete).
package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class CompletionHandler implements Continuation {
    public CompletionHandler(Object fetcher, Task primary, Task secondary, int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
