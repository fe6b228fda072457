// Stand-in for a Google Mobile Ads SDK internal (load request holding its listener).
package adrequest;

public class AdRequestWrapper {
    public AdCallback callback;
}
