// Stand-in for a firebase-database-collection internal (LLRBNode).
package collections.persistent;

import java.util.Comparator;

public interface TreeNode {
    boolean isEmpty();

    Object getKey();

    Object getValue();

    TreeNode getLeft();

    TreeNode getRight();

    TreeNode getMin();

    TreeNode getMax();

    TreeNode insert(Object key, Object value, Comparator comparator);

    TreeNode remove(Object key, Comparator comparator);

    /**
     * Unlike LLRBNode.copy, takes no key or value.
     */
    TreeNode copy(NodeColor color, TreeNode left, TreeNode right);

    int size();
}
