// Stand-in for a Glide internal (request-manager tree node).
package manager;

public interface TreeNode {
}
