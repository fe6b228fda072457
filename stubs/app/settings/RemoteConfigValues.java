// Stand-in for a generated protobuf-lite message (not served).
package app.settings;

public final class RemoteConfigValues {
}
