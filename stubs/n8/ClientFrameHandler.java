// Stand-in for a gRPC-okhttp internal (client frame handler).
package n8;

import re.ItemSelectListener;
import te.FrameReader;

public class ClientFrameHandler {
    public ClientFrameHandler(ItemSelectListener transport, FrameReader reader) {
    }
}
