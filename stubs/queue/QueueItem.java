// Stand-in for a library internal (queued work item).
package queue;

public interface QueueItem {
}
