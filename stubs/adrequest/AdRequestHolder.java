// Stand-in for a Google Mobile Ads SDK internal (owner of a load request).
package adrequest;

public class AdRequestHolder {
    public AdRequestWrapper wrapper;
}
