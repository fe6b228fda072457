// Stand-in for protobuf-lite's generated message builder (served, but not under the renamed name the code uses).
package core;

public abstract class BaseSettings {
    public BaseSettings(Object defaultInstance) {
    }
}
