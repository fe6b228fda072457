// Stand-in for a library internal (consumer of a blocking queue).
package queue;

import java.util.concurrent.BlockingQueue;

public abstract class BlockingQueueProcessor {
    public BlockingQueue queue;

    public abstract void process(QueueItem item);
}
