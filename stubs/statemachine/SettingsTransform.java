// Stand-in for a library internal (state-machine state).
package statemachine;

public enum SettingsTransform {
    Initial
}
