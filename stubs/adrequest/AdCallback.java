// Stand-in for a Google Mobile Ads SDK internal (ad listener of a load request).
package adrequest;

public interface AdCallback {
    void onAdFailedToLoad(int errorCode);
}
