// Stand-in for Firebase Sessions' subscriber name (not served).
package app.session;

public enum SubscriberName {
}
