// Stand-in for protobuf-lite's message-or-builder interface (not served).
package core;

public interface AppBaseInterface {
}
