// Stand-in for protobuf's CodedOutputStream (served, but not under the renamed name the code uses); its writer field is not public there.
package protobuf;

public abstract class CodedOutputStream {
    public Object wrapper;

    public abstract void writeTag(int fieldNumber, int wireType);

    public abstract void writeBool(int fieldNumber, boolean value);

    public abstract void writeBytes(int fieldNumber, bytes.ByteSequence value);

    public abstract void writeInt32(int fieldNumber, int value);

    public abstract void writeUInt32(int fieldNumber, int value);

    public abstract void writeFixed32(int fieldNumber, int value);

    public abstract void writeUInt64(int fieldNumber, long value);

    public abstract void writeFixed64(int fieldNumber, long value);

    public abstract void writeMessage(int fieldNumber, Message value, MessageSchema schema);
}
