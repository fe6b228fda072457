// Stand-in for a Firebase Crashlytics internal (startup task holding the controller).
package tasks;

public class StartupTask {
    public Object controller;
}
