// Stand-in for a renamed internal that only CacheEditor's first constructor names.
package listener;

public interface ItemSelectListener {
}
