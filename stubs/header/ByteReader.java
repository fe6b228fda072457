// Stand-in for a Glide internal (image header reader).
package header;

import java.io.IOException;

public interface ByteReader {
    long skip(long count) throws IOException;

    int getUInt16() throws IOException;

    short getUInt8() throws IOException;
}
