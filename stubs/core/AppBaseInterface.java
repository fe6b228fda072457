// Stand-in for protobuf-lite's message-or-builder interface (served, but not under the renamed name the code uses).
package core;

public interface AppBaseInterface {
}
