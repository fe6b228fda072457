// Stand-in for a Glide internal (object pool).
package pool;

public interface ObjectPool {
}
