// Stand-in for a Firebase Sessions internal (settings repository).
package session.config;

public class ConfigRepository {
    public Object load(RepositoryContinuation continuation) {
        return null;
    }
}
