// Stand-in for a Glide internal (pooled lock).
package queue;

public class PooledObject {
}
