// Stand-in for a Firebase Sessions internal (remote settings updater).
package session.config;

public class ContinuationHandler {
    public Object execute(HandlerContinuation continuation) {
        return null;
    }
}
