// Stand-in for protobuf's message type (served, but not under the renamed name the code uses).
package protobuf;

public interface Message {
}
