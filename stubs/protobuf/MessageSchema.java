// Stand-in for protobuf's message schema, which is not public.
package protobuf;

public interface MessageSchema {
    void writeTo(Message message, Object writer);
}
