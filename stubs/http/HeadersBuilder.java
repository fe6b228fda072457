// Stand-in for OkHttp's Headers.Builder, whose name/value list is not public.
package http;

import java.util.ArrayList;

public class HeadersBuilder {
    public ArrayList namesAndValues = new ArrayList();
}
