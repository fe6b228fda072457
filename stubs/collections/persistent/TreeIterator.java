// Stand-in for a firebase-database-collection internal (ImmutableSortedMapIterator).
package collections.persistent;

import java.util.Comparator;
import java.util.Iterator;

public class TreeIterator implements Iterator {
    public TreeIterator(TreeNode root, Object startKey, Comparator comparator) {
    }

    @Override
    public boolean hasNext() {
        // Always empty; Firebase's iterator walks the tree from startKey onward.
        return false;
    }

    @Override
    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}
