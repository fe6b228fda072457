// Stand-in for protobuf's message type (not served).
package protobuf;

public interface Message {
}
