// Stand-in for AdMob's AppOpenAd.AppOpenAdLoadCallback (renamed d6.a_2).
package d6;

public abstract class a_2 {
    public void onAdLoaded(Object ad) {}
    public void onAdFailedToLoad(b6.n_2 error) {}
}
