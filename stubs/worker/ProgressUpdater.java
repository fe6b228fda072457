// Stand-in for a renamed WorkManager internal (ProgressUpdater) that WorkProgressUpdater implements; the
// file implements none of its members, so it holds none.
package worker;

public interface ProgressUpdater {
}
