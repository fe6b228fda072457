// Stand-in for a Glide internal (end of stream while reading a header).
package header;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
