/*
 * Keeps an immutable sorted map as a red-black tree of TreeNode, ordered by the stored comparator.
 * Lookups walk down from root and go left or right by comparing keys. put and remove build a new
 * root through the node methods, paint it black and wrap it in a new map, so this map's final
 * fields never change. An empty tree is a node whose isEmpty is true, not null, and both the
 * lookup loop and isEmpty rely on that.
 */
package collections.persistent;

import java.util.Comparator;
import java.util.Iterator;

public final class RedBlackTreeMap extends PersistentMap {

    public final TreeNode root;
    public final Comparator comparator;

    public RedBlackTreeMap(TreeNode root, Comparator comparator) {
        this.root = root;
        this.comparator = comparator;
    }


    @Override
    public final boolean containsKey(Object key) {
        TreeNode node = findNode(key);
        return node != null;
    }

    @Override
    public final Object get(Object key) {
        TreeNode node = findNode(key);

        if (node != null) {
            return node.getValue();
        }
        return null;
    }

    @Override
    public final Comparator comparator() {
        return comparator;
    }

    @Override
    public final boolean isEmpty() {
        return root.isEmpty();
    }

    @Override
    public final Iterator iterator() {

        return new TreeIterator(root, null, comparator);
    }

    @Override
    public final Object firstKey() {
        return root.getMin().getKey();
    }

    @Override
    public final Object lastKey() {
        return root.getMax().getKey();
    }

    @Override
    public final PersistentMap put(Object key,Object value) {
        // Painting the new root black keeps the red-black rule that the root is black, even after
        // an insert has left it red.
        TreeNode put = root.insert(key,value,comparator)
                .copy(NodeColor.BLACK, null, null);
        return new RedBlackTreeMap(put, comparator);
    }

    @Override
    public final Iterator iteratorFrom(Object key) {
        return new TreeIterator(root, key, comparator);
    }

    @Override
    public final PersistentMap remove(Object key) {
        // An absent key returns this same map, so no new tree is built.
        if (!containsKey(key)) {
            return this;
        }

        TreeNode deleted = root.remove(key,comparator)
                .copy(NodeColor.BLACK,null,null);

        return new RedBlackTreeMap(deleted,comparator);
    }

    /*
     * Walks down from the root to the node whose key compares equal to the given key.
     * Returns null when the tree holds no such node.
     */
    public final TreeNode findNode(Object key) {
        TreeNode node = root;
        while (!(node.isEmpty())) {
            int cmp = comparator.compare(key, node.getKey());
            if (cmp < 0) {
                node = node.getLeft();
            } else if (cmp > 0) {
                node = node.getRight();
            } else {
                return node;
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return root.size();
    }
}
