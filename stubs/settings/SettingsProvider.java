// Stand-in for a Firebase Crashlytics internal (settings source).
package settings;

public interface SettingsProvider {
}
