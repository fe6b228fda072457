// Stand-in for a Google Analytics for Firebase (gms measurement) internal (install referrer request).
package n8;

public class ReferrerRequest {
    public ReferrerReporter reporter;
    public String packageName;
}
