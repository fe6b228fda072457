// Stand-in for protobuf's ByteString (not served).
package protobuf;

public abstract class ByteString {
}
