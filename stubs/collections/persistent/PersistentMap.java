// Stand-in for a firebase-database-collection internal (ImmutableSortedMap).
package collections.persistent;

import java.util.Comparator;
import java.util.Iterator;

public abstract class PersistentMap {
    public abstract boolean containsKey(Object key);

    public abstract Object get(Object key);

    public abstract Comparator comparator();

    public abstract boolean isEmpty();

    public abstract Iterator iterator();

    public abstract Object firstKey();

    public abstract Object lastKey();

    public abstract PersistentMap put(Object key, Object value);

    public abstract Iterator iteratorFrom(Object key);

    public abstract PersistentMap remove(Object key);

    public abstract int size();
}
