// Stand-in for WorkManager's timer thread factory, which is not public.
package threading;

import java.util.concurrent.ThreadFactory;

public class TimerThreadFactory implements ThreadFactory {
    public TimerThreadFactory(Object owner) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
