// Stand-in for a renamed internal that only CacheEditor's first constructor names.
package collections.persistent;

public interface PersistentCollection {
}
