// Stand-in for a Glide internal (request-manager fragment).
package manager;

public class ManagerFragment {
}
