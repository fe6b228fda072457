// Stand-in for protobuf-lite's generated message builder (not served).
package core;

public abstract class BaseSettings {
    public BaseSettings(Object defaultInstance) {
    }
}
