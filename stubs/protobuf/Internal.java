// Stand-in for protobuf's Internal constants (served, but not under the renamed name the code uses).
package protobuf;

import java.nio.charset.Charset;

public final class Internal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
