// Stand-in for a Glide internal (byte-array model converter).
package model;

public interface ByteArrayConverter {
    Class getDataClass();

    Object convert(byte[] bytes);
}
