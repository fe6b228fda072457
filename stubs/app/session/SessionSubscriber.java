// Stand-in for Firebase Sessions' session subscriber (not served).
package app.session;

public interface SessionSubscriber {
}
